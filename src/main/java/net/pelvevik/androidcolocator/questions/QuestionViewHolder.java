/*
 * Renders one QuestionMessage as a list row: the constructor looks up the row's child views once,
 * and bind fills them from the message and a Coloring each time the row is shown. Taps go to a
 * QuestionViewHolderCallbacks object fixed at construction: the reaction button reports the
 * message to onQuestionClick, the name and avatar report it to onAnswerClick, and mentions in the
 * text go to the same object. The nested factory inflates the row layout and pairs it with those
 * callbacks.
 */
package net.pelvevik.androidcolocator.questions;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dravono.apps.feature.chat.chatroom.TextMessageTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class QuestionViewHolder extends BaseViewHolder<QuestionMessage> {

    /**
     * Shared factory instance through which the adapter builds new rows.
     */
    public static final QuestionViewHolderFactory Companion = new QuestionViewHolderFactory(null);
    private final QuestionViewHolderCallbacks callbacks;
    private final View separator;
    private final CircleImageView userImage;
    private final TextView name;
    private final TextView timestamp;
    private final Button reactionButton;
    private final TextMessageTextView messageText;

    public QuestionViewHolder(View view, QuestionViewHolderCallbacks callbacks) {
        super(view);
        QuestionViewHolderCallbacks questionViewHolderCallbacks = callbacks;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(questionViewHolderCallbacks, "callbacks");
        // The callbacks stay fixed for the life of the holder, while the bound message changes on
        // every bind.
        this.callbacks = questionViewHolderCallbacks;
        this.separator = view.findViewById(R.id.separator);
        this.userImage = view.findViewById(R.id.userImage);
        this.name = view.findViewById(R.id.name);
        this.timestamp = view.findViewById(R.id.timestamp);
        this.reactionButton = view.findViewById(R.id.reactionButton);
        this.messageText = (TextMessageTextView) view.findViewById(R.id.messageText);
        // The mention listener is set once here because it does not depend on the bound item; the
        // callbacks object fits since its interface extends MentionClickListener.
        this.messageText.setOnMentionClickedListener(questionViewHolderCallbacks);
    }


    /**
     * Reaction-button handler: passes the item captured at bind time to onQuestionClick.
     */
    private static final void onReplyClick(QuestionViewHolder holder, QuestionMessage item, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.callbacks.onQuestionClick(item);
    }

    /**
     * Name and avatar handler: passes the captured item to onAnswerClick, which accepts it as an
     * AbstractMessage.
     */
    private static final void onUserClick(QuestionViewHolder holder, QuestionMessage item, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.callbacks.onAnswerClick(item);
    }

    @Override
    public void bind(QuestionMessage item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        this.name.setText(item.getSender().getName());
        CircleImageView circleImageView = this.userImage;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "userImage");
        ImageLoaderKt.loadImage(circleImageView, item.getSender().getImage(), R.drawable.avatar_size);
        // getDateFormatter is not declared in this class, so it comes from BaseViewHolder; it
        // formats the message date for the timestamp.
        this.timestamp.setText(getDateFormatter().formatDateTime(item.getDate()));
        this.messageText.setMessage(item);
        // The reaction icon takes the theme's primary color when isDidVote is true, otherwise the
        // muted color resource resolved from the row's context.
        int buttonColor = item.isDidVote() ? coloring.getPrimaryColor() : ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.muted);
        // A positive score is shown as its number after the reaction image, e.g. score 3 gives the
        // icon followed by "3"; a score of 0 or below shows the icon with empty text, so zero or
        // negative counts never appear.
        this.reactionButton.setText(item.getScore() > 0 ? TextFormatter.prependImage$default(String.valueOf(item.getScore()), ViewExtensionsKt.getItemContext(this), R.drawable.reaction_size, Integer.valueOf(buttonColor), (String) null, 8, (Object) null) : TextFormatter.prependImage("", ViewExtensionsKt.getItemContext(this), R.drawable.reaction_size, Integer.valueOf(buttonColor), ""));
        this.name.setTextColor(coloring.getTextColor());
        this.messageText.setTextColor(coloring.getTextColor());
        this.messageText.setLinkColors(coloring.getPrimaryColor(), coloring.getPrimaryColor());
        QuestionViewHolder questionViewHolder = this;
        // Listeners are set again on every bind so their lambdas capture the item now shown; a
        // recycled holder would otherwise report the message it displayed before.
        this.reactionButton.setOnClickListener(it -> onReplyClick(questionViewHolder, item, it));
        View separator = this.separator;
        Intrinsics.checkNotNullExpressionValue(separator, "separator");
        // The separator shows only when getAdapterPosition() is above zero
        // and takes no space otherwise.
        separator.setVisibility(getAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
        // Name and avatar share one handler, so tapping either reports the same message.
        View[] clickableViews = {this.name, this.userImage};
        for (View it : clickableViews) {
            QuestionViewHolder questionViewHolder2 = this;
            it.setOnClickListener((View.OnClickListener) (clicked -> onUserClick(questionViewHolder2, item, clicked)));
        }
        // The selection highlight derives from the primary color via withAlpha with 80, so it
        // follows the theme like the link colors above.
        this.messageText.setHighlightColor(ViewExtensionsKt.withAlpha(coloring.getPrimaryColor(), 80));
    }

    public static final class QuestionViewHolderFactory {

        private QuestionViewHolderFactory() {
        }

        public QuestionViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates the question_item layout for parent and wraps it in a new holder; a null parent
         * or callbacks fails here before inflation.
         */
        public final QuestionViewHolder create(ViewGroup parent, QuestionViewHolderCallbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new QuestionViewHolder(ViewExtensionsKt.inflate(parent, R.layout.question_item, false), callbacks);
        }
    }

    /**
     * Receivers for taps on a question row; by extending MentionClickListener, one object also
     * handles mention taps inside the message text.
     */
    public interface QuestionViewHolderCallbacks extends TextMessageTextView.MentionClickListener {
        void onQuestionClick(QuestionMessage question);

        /**
         * Receives the row's QuestionMessage when its name or avatar is tapped.
         */
        void onAnswerClick(AbstractMessage answer);
    }
}
