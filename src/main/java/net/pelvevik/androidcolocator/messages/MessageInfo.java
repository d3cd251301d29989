/*
 * Immutable bundle of message metadata: id, sender, date, status, position, reactions and
 * myReaction. The message classes hold one of these and answer their MessageProperties through it.
 * AbstractMessage.copy builds a fresh one to change status, position or reactions. Equality, hash
 * and toString cover all seven fields.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class MessageInfo implements MessageProperties {
    private final ZonedDateTime date;
    private final String id;
    private final Reaction myReaction;
    private final MessagePosition position;
    private final List<Reaction> reactions;
    private final Profile sender;
    private final MessageStatus status;

    /**
     * All parameters except reaction must be non-null; reaction is stored as myReaction and may be
     * null. The reactions list reference is stored as passed.
     */
    public MessageInfo(String id, Profile sender, ZonedDateTime date, MessageStatus status, MessagePosition position, List<Reaction> reactions, Reaction reaction) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(reactions, "reactions");
        this.id = id;
        this.sender = sender;
        this.date = date;
        this.status = status;
        this.position = position;
        this.reactions = reactions;
        this.myReaction = reaction;
    }

    public ZonedDateTime getDate() {
        return this.date;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageInfo)) {
            return false;
        }
        MessageInfo messageInfo = (MessageInfo) other;
        // status and position are enums, so identity comparison is enough; reactions compare
        // through List.equals, element by element in order.
        return Intrinsics.areEqual(getId(), messageInfo.getId())
                && Intrinsics.areEqual(getSender(), messageInfo.getSender())
                && Intrinsics.areEqual(getDate(), messageInfo.getDate())
                && getStatus() == messageInfo.getStatus()
                && getPosition() == messageInfo.getPosition()
                && Intrinsics.areEqual(getReactions(), messageInfo.getReactions())
                && Intrinsics.areEqual(getMyReaction(), messageInfo.getMyReaction());
    }

    public Profile getSender() {
        return this.sender;
    }

    public String getId() {
        return this.id;
    }

    public MessagePosition getPosition() {
        return this.position;
    }

    public MessageStatus getStatus() {
        return this.status;
    }

    public int hashCode() {
        // Fields are folded in the order id, sender, date, status, position, reactions,
        // myReaction, multiplying the running total by 31 at each step. A null myReaction adds 0,
        // matching the null-tolerant comparison in equals.
        return (((((((((((getId().hashCode() * 31) + getSender().hashCode()) * 31) + getDate().hashCode()) * 31) + getStatus().hashCode()) * 31) + getPosition().hashCode()) * 31) + getReactions().hashCode()) * 31) + (getMyReaction() == null ? 0 : getMyReaction().hashCode());
    }

    public Reaction getMyReaction() {
        return this.myReaction;
    }

    public List<Reaction> getReactions() {
        return this.reactions;
    }

    public String toString() {
        return "MessageInfo(id=" + getId() + ", sender=" + getSender() + ", date=" + getDate() + ", status=" + getStatus() + ", position=" + getPosition() + ", reactions=" + getReactions() + ", myReaction=" + getMyReaction() + ")";
    }
}
