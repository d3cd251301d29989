/*
 * Builds a question message from the body text, the fragment's score, whether the current user has
 * voted, and the mentions.
 */
package net.pelvevik.androidcolocator.message;

import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.android.chatapi.type.VoteState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.MessageInfo;
import net.pelvevik.androidcolocator.messages.QuestionMessage;

public final class QuestionMessageCreator {
    /**
     * A null body gives null. An empty body "" still builds a message, which differs from the poll
     * and regular creators. Mentions are passed on unchanged.
     */
    public final QuestionMessage createQuestionMessage(String body, MessageFragment message, MessageInfo info, List<Mention> mentions) {
        boolean hasOwnVote;
        QuestionMessage questionMessage = null;
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        if (body != null) {
            // Any VoteState other than NONE sets the flag, so the message records only that a vote
            // exists, not which state it is.
            if (message.getOwnVote() != VoteState.NONE) {
                hasOwnVote = true;
            } else {
                hasOwnVote = false;
            }
            questionMessage = new QuestionMessage(info, body, hasOwnVote, message.getScore(), mentions);
        }
        return questionMessage;
    }
}
