package net.pelvevik.androidcolocator.questions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dravono.apps.feature.chat.chatroom.TextMessageTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pelvevik.androidcolocator.chat.Colors;
import net.pelvevik.androidcolocator.chat.Dimens;
import net.pelvevik.androidcolocator.chat.ItemLayouts;
import net.pelvevik.androidcolocator.chat.ViewIds;
import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Row view for one question: sender avatar and name, timestamp, message text, and a reaction
 * button that shows the score.
 */
public final class QuestionViewHolder extends BaseViewHolder<QuestionMessage> {

    public static final QuestionViewHolderFactory Companion = new QuestionViewHolderFactory(null);
    private final QuestionViewHolderCallbacks callbacks;
    private final View separator;
    private final CircleImageView userImage;
    private final TextView name;
    private final TextView timestamp;
    private final Button reactionButton;
    private final TextMessageTextView messageText;

    /**
     * Views are looked up once here and reused on every bind. The inflated layout must therefore
     * contain all six IDs.
     */
    public QuestionViewHolder(View view, QuestionViewHolderCallbacks callbacks) {
        super(view);
        QuestionViewHolderCallbacks questionViewHolderCallbacks = callbacks;
        Intrinsics.h(view, "view");
        Intrinsics.h(questionViewHolderCallbacks, "callbacks");
        this.callbacks = questionViewHolderCallbacks;
        this.separator = view.findViewById(ViewIds.separator);
        this.userImage = view.findViewById(ViewIds.userImage);
        this.name = view.findViewById(ViewIds.name);
        this.timestamp = view.findViewById(ViewIds.timestamp);
        this.reactionButton = view.findViewById(ViewIds.reactionButton);
        this.messageText = (TextMessageTextView) view.findViewById(ViewIds.messageText);
        // Mention clicks in the text go to the same callbacks object, which the callbacks
        // interface requires to be a MentionClickListener.
        this.messageText.setOnMentionClickedListener(questionViewHolderCallbacks);
    }


    private static final void onReplyClick(QuestionViewHolder this$0, QuestionMessage item, View it) {
        Intrinsics.h(this$0, "this$0");
        Intrinsics.h(item, "$item");
        this$0.callbacks.onQuestionClick(item);
    }

    private static final void onUserClick(QuestionViewHolder this$0, QuestionMessage item, View it) {
        Intrinsics.h(this$0, "this$0");
        Intrinsics.h(item, "$item");
        this$0.callbacks.onAnswerClick(item);
    }

    /**
     * bind() sets text, colors, listeners and visibility again on every call, because a recycled
     * holder still carries the previous question's state.
     */
    @Override
    public void bind(QuestionMessage item, Coloring coloring) {
        Intrinsics.h(item, "item");
        Intrinsics.h(coloring, "coloring");
        this.name.setText(item.getSender().getName());
        CircleImageView circleImageView = this.userImage;
        Intrinsics.g(circleImageView, "userImage");
        ImageLoaderKt.loadImage(circleImageView, item.getSender().getImage(), Dimens.avatarSize, null, null, 12, null);
        this.timestamp.setText(getComponent().format(item.getDate()));
        this.messageText.setMessage(item);
        // Questions the user voted on use the primary color from coloring. All others use the
        // muted color resolved from the item's context.
        int buttonColor = item.isDidVote() ? coloring.getPrimaryColor() : ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), Colors.muted);
        // A positive score is passed on as its number. A score of zero or less passes empty text.
        // In both cases the image is tinted with buttonColor.
        this.reactionButton.setText(item.getScore() > 0 ? TextFormatter.prependImage$default(String.valueOf(item.getScore()), ViewExtensionsKt.getItemContext(this), Dimens.reactionSize, Integer.valueOf(buttonColor), (String) null, 8, (Object) null) : TextFormatter.prependImage("", ViewExtensionsKt.getItemContext(this), Dimens.reactionSize, Integer.valueOf(buttonColor), ""));
        this.name.setTextColor(coloring.getTextColor());
        this.messageText.setTextColor(coloring.getTextColor());
        this.messageText.setLinkColors(coloring.getPrimaryColor(), coloring.getPrimaryColor());
        QuestionViewHolder questionViewHolder = this;
        // The listener captures this item, so it has to be replaced on each bind rather than set
        // once in the constructor.
        this.reactionButton.setOnClickListener(it -> onReplyClick(questionViewHolder, item, it));
        View separator = this.separator;
        Intrinsics.g(separator, "separator");
        // 0 is View.VISIBLE and 8 is View.GONE. The separator shows only when y() is above zero
        // and takes no space otherwise.
        separator.setVisibility(y() > 0 ? 0 : 8);
        // The name and the avatar get the same click handler for this item.
        View[] clickableViews = {this.name, this.userImage};
        for (View it : clickableViews) {
            QuestionViewHolder questionViewHolder2 = this;
            it.setOnClickListener((View.OnClickListener) (clicked -> onUserClick(questionViewHolder2, item, clicked)));
        }
        this.messageText.setHighlightColor(ViewExtensionsKt.withAlpha(coloring.getPrimaryColor(), 80));
    }

    public static final class QuestionViewHolderFactory {

        private QuestionViewHolderFactory() {
        }

        public QuestionViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates holders for the question view type used by QuestionsAdapter.
         */
        public final QuestionViewHolder create(ViewGroup parent, QuestionViewHolderCallbacks callbacks) {
            Intrinsics.h(parent, "parent");
            Intrinsics.h(callbacks, "callbacks");
            return new QuestionViewHolder(ViewExtensionsKt.inflate$default(parent, ItemLayouts.questionItem, false, 2, null), callbacks);
        }
    }

    /**
     * Implementations must also handle mention clicks, because the message text view reports them
     * to this same object.
     */
    public interface QuestionViewHolderCallbacks extends TextMessageTextView.MentionClickListener {
        void onQuestionClick(QuestionMessage question);

        void onAnswerClick(AbstractMessage answer);
    }
}
