/*
 * Base for message types that keep their metadata in a MessageInfo. copy builds new metadata with
 * the given status, position, reactions and myReaction. It keeps the current id, sender and date,
 * then passes the result to the subclass's withInfo, which returns a new message of the same kind
 * with its own content unchanged.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractMessage extends Message implements MessageProperties {
    /**
     * Each subclass returns a new instance that carries messageInfo plus its current content; copy
     * depends on this for its result.
     */
    public abstract AbstractMessage withInfo(MessageInfo messageInfo);

    private AbstractMessage() {
        super(null);
    }

    /**
     * Subclasses call this with null; the marker is not read.
     */
    public AbstractMessage(DefaultConstructorMarker marker) {
        this();
    }

    // Bits of mask select which arguments fall back to the message's current values.
    public static AbstractMessage copy$default(AbstractMessage message, MessageStatus status, MessagePosition position, List reactions, Reaction myReaction, int mask, Object marker) {
        // A non-null marker is rejected before any value is read from message.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: copy");
        }
        // Example: mask 5 (bits 1 and 4) keeps the current status and reactions and takes the
        // passed position and myReaction, so nulls passed for the kept slots never reach copy's
        // checks.
        return message.copy((mask & 1) != 0 ? message.getStatus() : status, (mask & 2) != 0 ? message.getPosition() : position,
                (mask & 4) != 0 ? message.getReactions() : reactions, (mask & 8) != 0 ? message.getMyReaction() : myReaction);
    }

    /**
     * Only myReaction may be null; id, sender and date always come from this message, so copy
     * cannot change identity.
     */
    public final AbstractMessage copy(MessageStatus status, MessagePosition position, List<Reaction> reactions, Reaction myReaction) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(reactions, "reactions");
        return withInfo(new MessageInfo(getId(), getSender(), getDate(), status, position, reactions, myReaction));
    }
}
