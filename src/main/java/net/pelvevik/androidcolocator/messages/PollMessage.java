/*
 * Poll message made of a MessageInfo and non-null text, with every MessageProperties getter
 * reading through to the info. Its mentions are always the empty list set by the constructor, so
 * they play no part in equality, hash, toString or copying. withInfo replaces the info and keeps
 * the text through the static copy$default.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class PollMessage extends AbstractMessage implements TextContent {
    private final MessageInfo info;
    private final List<Mention> mentions;
    private final String text;

    public PollMessage(MessageInfo info, String text) {
        super(null);
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(text, "text");
        this.info = info;
        this.text = text;
        // Not a constructor parameter, so every instance, including those made by copy, gets an
        // empty list.
        this.mentions = kotlin.collections.CollectionsKt.emptyList();
    }
    @Override
    public String getText() {
        return this.text;
    }

    public final PollMessage copy(MessageInfo info, String text) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(text, "text");
        return new PollMessage(info, text);
    }

    @Override
    public AbstractMessage withInfo(MessageInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Mask 2 keeps the current text in place of the null passed here; bit 1 is clear, so the
        // new info is taken.
        return copy$default(this, info, null, 2, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollMessage)) {
            return false;
        }
        PollMessage pollMessage = (PollMessage) other;
        // Mentions need no comparison because every instance holds an empty list.
        return Intrinsics.areEqual(this.info, pollMessage.info) && Intrinsics.areEqual(getText(), pollMessage.getText());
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
        return (this.info.hashCode() * 31) + getText().hashCode();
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
        return "PollMessage(info=" + this.info + ", text=" + getText() + ")";
    }

    /**
     * Bit 1 keeps the current info and bit 2 the current text; marker is never read. Example: mask
     * 3 returns a new object equal to this one.
     */
    public static PollMessage copy$default(PollMessage pollMessage, MessageInfo messageInfo, String text, int mask, Object marker) {
        if ((mask & 1) != 0) {
            messageInfo = pollMessage.info;
        }
        if ((mask & 2) != 0) {
            text = pollMessage.getText();
        }
        return pollMessage.copy(messageInfo, text);
    }
}
