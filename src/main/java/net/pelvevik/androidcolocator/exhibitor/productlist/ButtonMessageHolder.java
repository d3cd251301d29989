/*
 * Shows a poll message as a bubble with a title, a subtitle, an avatar and one action button whose
 * clicks go to the callbacks given at creation. Factory.create picks the own or other layout from
 * isOwn, inflates it through MessageViewHolder.Companion.inflate and builds the holder. bind then
 * fills the views and rewires the button for each item. Theme colours are set only for received
 * messages; for other statuses this class sets no colours.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.PollMessage;
import net.pelvevik.androidcolocator.chat.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ButtonMessageHolder extends MessageViewHolder<PollMessage> {

    public static final Factory FACTORY = new Factory(null);

    private final ImageView avatar2;
    private final TextView subtitle;
    private final TextView title;
    private final Button actionButton;

    private final Callbacks callbacks;

    public ButtonMessageHolder(View view, Callbacks callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        // Views are looked up once here and reused across binds. The casts assume the inflated
        // layout holds these ids with these widget types.
        this.avatar2 = (ImageView)view.findViewById(R.id.avatar);
        this.subtitle = (TextView)view.findViewById(R.id.subtitle);
        this.title = (TextView)view.findViewById(R.id.text);
        this.actionButton = (Button)(view.findViewById(R.id.actionButton));
    }


    /**
     * Target of the button listener: it forwards the poll that was bound to onActionClicked on the
     * holder's callbacks.
     */
    private static final void handleButtonClick(ButtonMessageHolder this$0, PollMessage $item, View it) {
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.getActions().onActionClicked($item);
    }

    @Override
    public void bind(PollMessage item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        this.title.setText(item.getText());
        ButtonMessageHolder holder = this;
        // A new listener is set on every bind, so a recycled holder reports the item it now shows
        // rather than the one it was first bound to.
        this.actionButton.setOnClickListener(view -> handleButtonClick(holder, item, view));
        if (item.getStatus().isReceived()) {
            this.title.setTextColor(coloring.getTextColor());
            this.title.setLinkTextColor(coloring.getTextColor());
            this.avatar2.setImageTintList(ViewExtensionsKt.toColorStateList(coloring.getAccentColor()));
            // Text, link text, avatar tint and subtitle take the theme's text and accent colours
            // only inside this received branch.
            this.subtitle.setTextColor(coloring.getAccentColor());
        }

    }

    @Override
    protected ButtonMessageHolder.Callbacks getActions() {
        return callbacks;
    }

    public interface Callbacks extends MessageActions {
        void onActionClicked(PollMessage message);
    }

    public static final class Factory {

        private Factory() { }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * isOwn chooses between the own and other layouts and is also passed on to inflate.
         */
        public final ButtonMessageHolder create(ViewGroup parent, boolean isOwn, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");

            int layoutId;
            if(isOwn){
                layoutId = R.layout.poll_message_own;
            }else {
                layoutId = R.layout.poll_message_other;
            }

            View view = MessageViewHolder.Companion.inflate(parent, layoutId, isOwn);

            return new ButtonMessageHolder(view, callbacks);
        }
    }
}
