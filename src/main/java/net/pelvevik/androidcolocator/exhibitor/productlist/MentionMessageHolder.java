/*
 * Shows a question message with a sender name, an avatar, mention-aware text and a vote button.
 * The constructor finds the views and routes mention clicks to the callbacks. bind sets the
 * message text, builds the vote button's label and colour from the score and the voted flag, and
 * colours the text by status. Vote button clicks go to onMessageAction. The same callbacks object
 * also serves as the mention listener, because Callbacks extends TextMessageHolder.Callbacks.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.feature.chat.chatroom.TextMessageTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.chat.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class MentionMessageHolder extends MessageViewHolder<QuestionMessage> {

    public static final Factory FACTORY = new Factory(null);

    private final ImageView avatar3;
    private final TextView senderName;
    private final TextMessageTextView messageText;
    private final Button actionButton;

    private final Callbacks callbacks;

    public MentionMessageHolder(View view, Callbacks callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        // callbacks must be assigned before the listener is set below, since getActions() returns
        // this field and would otherwise yield null.
        this.callbacks = callbacks;
        this.avatar3 = (ImageView)view.findViewById(R.id.avatar);
        this.senderName = (TextView)view.findViewById(R.id.subtitle);
        this.messageText = (TextMessageTextView)view.findViewById(R.id.text);
        this.actionButton = (Button)view.findViewById(R.id.actionButton);
        // This is set once per holder, not on each bind, because the listener is the same
        // callbacks object for every item.
        this.messageText.setOnMentionClickedListener(this.getActions());
    }


    private static final void handleButtonClick(MentionMessageHolder this$0, QuestionMessage $item, View it) {
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.getActions().onMessageAction($item);
    }

    @Override
    public void bind(QuestionMessage item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        this.messageText.setMessage(item);
        int voteColor;
        // Voted questions use the theme's secondary colour; the rest use the inactive colour
        // resource resolved from the item's context. The chosen colour tints both the icon and the
        // button text.
        if (item.isDidVote()) {
            voteColor = coloring.getSecondaryColor();
        } else {
            voteColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.inactive);
        }

        CharSequence buttonText;
        // Example: score 3 gives the text "3" with the vote icon appended. A score of 0 or below
        // gives an empty string with the icon prepended, so no number shows.
        if (item.getScore() > 0) {
            buttonText = TextFormatter.appendImage$default(String.valueOf(item.getScore()), ViewExtensionsKt.getItemContext(this),
                    R.drawable.vote_icon, Integer.valueOf(voteColor), null, 8, null);
        } else {
            buttonText = TextFormatter.prependImage("", ViewExtensionsKt.getItemContext(this), R.drawable.vote_icon, Integer.valueOf(voteColor), "");
        }

        this.actionButton.setText(buttonText);
        this.actionButton.setTextColor(voteColor);
        MentionMessageHolder holder = this;
        // The listener is rewired on each bind so a click reports the item this recycled holder
        // now shows.
        this.actionButton.setOnClickListener(view -> handleButtonClick(holder, item, view));
        // Received bubbles take both link colours from the secondary colour, plus the theme text
        // colour and the accent for the avatar and name. Otherwise only the link colours are set,
        // and the first one is read from the text view's current default text colour.
        if (item.getStatus().isReceived()) {
            this.messageText.setTextColor(coloring.getTextColor());
            this.messageText.setLinkTextColor(coloring.getTextColor());
            this.messageText.setLinkColors(coloring.getSecondaryColor(), coloring.getSecondaryColor());
            this.avatar3.setImageTintList(ViewExtensionsKt.toColorStateList(coloring.getAccentColor()));
            this.senderName.setTextColor(coloring.getAccentColor());
        } else {
            TextMessageTextView textView = this.messageText;
            textView.setLinkColors(textView.getTextColors().getDefaultColor(), coloring.getSecondaryColor());
        }

        // The highlight is set for every status, outside the received check.
        this.messageText.setHighlightColor(ViewExtensionsKt.withAlpha(coloring.getSecondaryColor(), 80));
    }

    @Override
    protected MentionMessageHolder.Callbacks getActions() {
        return callbacks;
    }

    public interface Callbacks extends TextMessageHolder.Callbacks {
        void onMessageAction(QuestionMessage message);
    }

    public static final class Factory {

        private Factory() { }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MentionMessageHolder create(ViewGroup parent, boolean isOwn, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");

            int layoutId;
            if(isOwn){
                layoutId = R.layout.question_message_own;
            }else {
                layoutId = R.layout.question_message_other;
            }
            View view = MessageViewHolder.Companion.inflate(parent, layoutId, isOwn);
            return new MentionMessageHolder(view, callbacks);
        }
    }
}
