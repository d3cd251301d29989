/*
 * Shows a plain text message in a mention-aware text view. The constructor finds the view and
 * registers the callbacks as its mention listener. bind sets the message, resets the style, and
 * chooses text, link and highlight colours according to whether the message was received.
 * Factory.create picks the own or other text layout from isOwn, and Callbacks combines the mention
 * listener with the base message actions.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import com.dravono.apps.core.ui.widget.SwapTextView;
import com.dravono.apps.feature.chat.chatroom.TextMessageTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.TextMessage;
import net.pelvevik.androidcolocator.chat.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class TextMessageHolder extends MessageViewHolder<TextMessage> {

    public static final Factory FACTORY = new Factory(null);

    private final TextMessageTextView messageText;

    private final Callbacks callbacks;


    private TextMessageHolder(View view, Callbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        TextMessageTextView textView = (TextMessageTextView)view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "view.text");
        messageText = textView;
        // getContentView() returns messageText, so this call must come after that field is
        // assigned. callbacks must be set earlier as well, since getActions() reads it.
        getContentView().setOnMentionClickedListener(this.getActions());
    }

    public TextMessageHolder(View view, Callbacks callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

    @Override
    public void bind(TextMessage item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        this.getContentView().setMessage(item);
        // The text style is reset to normal. The style runs before the colour calls below, so for received messages those
        // calls override it.
        this.getContentView().setTextStyle(android.graphics.Typeface.NORMAL);
        TextMessageTextView textView;
        int linkColor;
        // Received: text and link text take the theme text colour, and the first link colour
        // becomes the secondary colour.
        if (item.getStatus().isReceived()) {
            this.getContentView().setTextColor(coloring.getTextColor());
            this.getContentView().setLinkTextColor(coloring.getTextColor());
            textView = this.getContentView();
            linkColor = coloring.getSecondaryColor();
        } else {
            // Not received: no text colour is set, so the first link colour is read back from the
            // view's current default text colour.
            textView = this.getContentView();
            linkColor = this.getContentView().getTextColors().getDefaultColor();
        }
        // Both branches meet here. Only the first link colour differs; the second is always the
        // secondary colour.
        textView.setLinkColors(linkColor, coloring.getSecondaryColor());

        // The highlight is set for every status, after the link colours.
        this.getContentView().setHighlightColor(ViewExtensionsKt.withAlpha(coloring.getSecondaryColor(), 80));
    }

    @Override
    protected TextMessageTextView getContentView() {
        return messageText;
    }


    @Override
    protected Callbacks getActions() {
        return callbacks;
    }

    public interface Callbacks extends TextMessageTextView.MentionClickListener, MessageActions {
    }

    public static final class Factory {

        private Factory() { }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TextMessageHolder create(ViewGroup parent, boolean isOwn, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");

            int layoutId;
            if(isOwn){
                layoutId = R.layout.text_message_own;
            }else {
                layoutId = R.layout.text_message_other;
            }
            View view = MessageViewHolder.Companion.inflate(parent, layoutId, isOwn);
            return new TextMessageHolder(view, callbacks, (DefaultConstructorMarker)null);
        }


    }
}
