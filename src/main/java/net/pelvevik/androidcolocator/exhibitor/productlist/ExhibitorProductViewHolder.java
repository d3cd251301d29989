/*
 * Renders one video-call message row in a message list. The holder looks up its four child views
 * once, when it is constructed. Each time the row is reused, bind fills those views from a
 * VideoCallMessage and a Coloring. Rows are created only through Companion.create, which inflates
 * the layout and hands in the callbacks object. A tap on the join button goes through the static
 * onJoinClicked to getActions().onJoinClick, carrying the item bound when the listener was set.
 * Whether the call has ended decides which button shows, and the join button is tinted with the
 * coloring's primary color.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.VideoCallMessage;
import net.pelvevik.androidcolocator.chat.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ExhibitorProductViewHolder extends MessageViewHolder<VideoCallMessage> {

    /**
     * Single shared factory; rows are built through Companion.create rather than by calling the
     * constructors directly.
     */
    public static final Factory Companion = new Factory(null);

    private final TextView nameView;
    private final Button joinButton;
    private final Button callEndedButton;
    private final TextView timeText;
    /**
     * Receives join taps; getActions returns this same object, so the base class and this row
     * share one callbacks instance.
     */
    private final Callbacks callbacks;

    private boolean selected;

    /**
     * Each child view is looked up once here so bind does not search the view tree on every reuse;
     * the inflated layout must contain all four ids or bind fails on the missing view.
     */
    private ExhibitorProductViewHolder(View view, Callbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        this.nameView = (TextView) view.findViewById(R.id.videoCallName);
        this.joinButton = (Button) view.findViewById(R.id.videoCallButton);
        this.callEndedButton = (Button) view.findViewById(R.id.videoCallCallEnded);
        this.timeText = (TextView) view.findViewById(R.id.messageTime);
    }

    /**
     * Public entry used by Factory.create, which passes null for the marker; the marker is
     * ignored.
     */
    public ExhibitorProductViewHolder(View view, Callbacks callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

    @Override
    protected boolean isTintEnabled() {
        return this.selected;
    }

    @Override
    public void bind(VideoCallMessage item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // The sender's name is formatted into the call_with_name string resource using the row's
        // own context.
        this.nameView.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.call_with_name, new Object[]{item.getSender().getName()}));
        // The relative time is computed from the message date only when the row binds, so the text
        // is as fresh as the last bind.
        this.timeText.setText(TimeFormatter.relativeTimeOf(item.getDate(), ViewExtensionsKt.getItemContext(this)));
        Button joinButton = this.joinButton;
        Intrinsics.checkNotNullExpressionValue(joinButton, "joinButton");
        // This line and the next use the same hasEnded()
        // result, so exactly one of the two buttons is visible.
        joinButton.setVisibility(item.getHasEnded() ? View.GONE : View.VISIBLE);
        Button callEndedButton = this.callEndedButton;
        Intrinsics.checkNotNullExpressionValue(callEndedButton, "callEndedButton");
        callEndedButton.setVisibility(item.getHasEnded() ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on every bind, so a recycled row only ever reports
        // the item it currently shows.
        this.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExhibitorProductViewHolder.onJoinClicked(ExhibitorProductViewHolder.this, item, view);
            }
        });
        // The tint is reapplied on every bind because each bind may pass a different coloring.
        this.joinButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor()));
    }

    @Override
    protected Callbacks getActions() {
        return this.callbacks;
    }

    /**
     * Implemented by the owner of the list; it adds a join action to the base message actions.
     */
    public interface Callbacks extends MessageViewHolder.MessageActions {
        void onJoinClick(VideoCallMessage videoCallMessage);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates R.layout.video_call with attachToParent passed through unchanged. Both parent
         * and callbacks must be non-null.
         */
        public final ExhibitorProductViewHolder create(ViewGroup parent, boolean attachToParent, ExhibitorProductViewHolder.Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            View view = MessageViewHolder.Companion.inflate(parent, R.layout.video_call, attachToParent);
            return new ExhibitorProductViewHolder(view, callbacks, null);
        }
    }

    /**
     * Static relay for the click listener. It fetches the callbacks through getActions at tap time
     * and passes the item captured at bind.
     */
    private static final void onJoinClicked(ExhibitorProductViewHolder this$0, VideoCallMessage item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.getActions().onJoinClick(item);
    }
}
