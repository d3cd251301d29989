/*
 * Wraps one QuestionMessage as a list entry whose id, equality and hash all come from that
 * message, so two items holding equal messages count as the same entry.
 */
package net.pelvevik.androidcolocator.questions;

import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionItem extends ChatListItem implements Identifiable {
    private final QuestionMessage question;

    public QuestionItem(QuestionMessage wrapped) {
        super(null);
        // Null is rejected here with an exception naming the parameter, which lets getId, hashCode
        // and toString use question without further checks.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.question = wrapped;
    }

    public final QuestionMessage getQuestion() {
        return this.question;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuestionItem)) {
            return false;
        }
        QuestionItem other = (QuestionItem) o;
        // Equality rests only on the wrapped message, matching hashCode below; the type check
        // above also keeps a LoadingItem from ever equalling a QuestionItem.
        if (!Intrinsics.areEqual(this.question, other.question)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        return this.question.getId();
    }

    @Override
    public int hashCode() {
        return this.question.hashCode();
    }

    @Override
    public String toString() {
        return "Question(wrapped=" + this.question + ")";
    }
}
