/*
 * Question message combining a MessageInfo with non-null text, a vote flag, an integer score and a
 * non-null list of mentions. MessageProperties getters read through to the info, while the other
 * fields stay on the object. withInfo swaps the info and keeps the rest through the static
 * copy$default. Equality, hash and toString cover all five fields.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionMessage extends AbstractMessage implements TextContent {
    private final boolean didVote;
    private final MessageInfo info;
    private final List<Mention> mentions;
    private final int score;
    private final String text;

    /**
     * didVote and score are stored as given, with no range enforced on score; mentions is kept as
     * the passed reference.
     */
    public QuestionMessage(MessageInfo info, String text, boolean didVote, int score, List<Mention> mentions) {
        super(null);
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        this.info = info;
        this.text = text;
        this.didVote = didVote;
        this.score = score;
        this.mentions = mentions;
    }

    public final boolean isDidVote() {
        return this.didVote;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public String getText() {
        return this.text;
    }

    public final QuestionMessage copy(MessageInfo info, String text, boolean didVote, int score, List<Mention> mentions) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        return new QuestionMessage(info, text, didVote, score, mentions);
    }

    @Override
    public AbstractMessage withInfo(MessageInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Mask 30 is 2+4+8+16, so text, didVote, score and mentions come from this message and the
        // placeholder null, false and 0 are discarded. Bit 1 is clear, so the new info is taken.
        return copy$default(this, info, null, false, 0, null, 30, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionMessage)) {
            return false;
        }
        QuestionMessage questionMessage = (QuestionMessage) other;
        // mentions compare through List.equals, so the same mentions in a different order make the
        // messages unequal.
        return Intrinsics.areEqual(this.info, questionMessage.info) && Intrinsics.areEqual(getText(), questionMessage.getText()) && this.didVote == questionMessage.didVote && this.score == questionMessage.score && Intrinsics.areEqual(getMentions(), questionMessage.getMentions());
    }

    @Override
    public Profile getSender() {
        return this.info.getSender();
    }

    @Override
    public String getId() {
        return this.info.getId();
    }

    @Override
    public int hashCode() {
        // Each field is added after multiplying the running total by 31, with didVote counted as 1
        // or 0. Example: part hashes 1, 0, true, 2 and 0 give ((((1*31+0)*31+1)*31+2)*31)+0 =
        // 924544.
        return (((((((this.info.hashCode() * 31) + getText().hashCode()) * 31) + (this.didVote ? 1 : 0)) * 31) + this.score) * 31) + getMentions().hashCode();
    }

    @Override
    public MessageStatus getStatus() {
        return this.info.getStatus();
    }

    @Override
    public List<Mention> getMentions() {
        return this.mentions;
    }

    @Override
    public Reaction getMyReaction() {
        return this.info.getMyReaction();
    }

    @Override
    public List<Reaction> getReactions() {
        return this.info.getReactions();
    }

    @Override
    public ZonedDateTime getDate() {
        return this.info.getDate();
    }

    @Override
    public MessagePosition getPosition() {
        return this.info.getPosition();
    }

    public String toString() {
        return "QuestionMessage(info=" + this.info + ", text=" + getText() + ", didVote=" + this.didVote + ", score=" + this.score + ", mentions=" + getMentions() + ")";
    }

    /**
     * Bits 1, 2, 4, 8 and 16 keep the current info, text, didVote, score and mentions, in that
     * order; marker is never read.
     */
    public static QuestionMessage copy$default(QuestionMessage questionMessage, MessageInfo messageInfo, String text, boolean didVote, int score, List mentions, int mask, Object marker) {
        if ((mask & 1) != 0) {
            messageInfo = questionMessage.info;
        }
        if ((mask & 2) != 0) {
            text = questionMessage.getText();
        }
        if ((mask & 4) != 0) {
            didVote = questionMessage.didVote;
        }
        if ((mask & 8) != 0) {
            score = questionMessage.score;
        }
        if ((mask & 16) != 0) {
            mentions = questionMessage.getMentions();
        }
        // copy re-checks info, text and mentions, so any of them passed as null without its bit
        // fails here.
        return questionMessage.copy(messageInfo, text, didVote, score, mentions);
    }
}
