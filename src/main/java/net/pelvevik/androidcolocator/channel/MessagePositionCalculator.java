/*
 * Works out where a message sits within a run of adjacent messages: alone (SINGLE), first (TOP),
 * inside (MIDDLE) or last (BOTTOM). The caller passes the message together with its neighbours. A
 * neighbour only counts when it is the same kind of message. For user messages it must also come
 * from the same sender id, while system messages group with any adjacent system message. The
 * result is a copy carrying the new position, so callers can skip messages whose position already
 * holds.
 */
package net.pelvevik.androidcolocator.channel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.Message;
import net.pelvevik.androidcolocator.messages.MessagePosition;
import net.pelvevik.androidcolocator.messages.SystemMessage;
import net.pelvevik.androidcolocator.messages.AbstractMessage;

public final class MessagePositionCalculator {
    private final ChatMessageResolver resolver;
    /**
     * The resolver must be non-null.
     */
    public MessagePositionCalculator(ChatMessageResolver chatMessageResolver) {
        Intrinsics.checkNotNullParameter(chatMessageResolver, "resolver");
        this.resolver = chatMessageResolver;
    }

    // Returns a copy with the new group position, or null when the position is unchanged.
    public final Message updatePosition(Message currentMessage, Message previousMessage, Message nextMessage) {
        // previousMessage and nextMessage may be null, for example at either end of the list.
        Intrinsics.checkNotNullParameter(currentMessage, "currentMessage");
        if (currentMessage instanceof AbstractMessage) {
            // A neighbour of another kind is treated as absent, so a system message between two
            // user messages splits their run.
            if (!(previousMessage instanceof AbstractMessage)) {
                previousMessage = null;
            }
            AbstractMessage previousUserMessage = (AbstractMessage) previousMessage;
            if (!(nextMessage instanceof AbstractMessage)) {
                nextMessage = null;
            }
            AbstractMessage nextUserMessage = (AbstractMessage) nextMessage;
            // Sender ids are compared with the null-safe areEqual.
            boolean groupedWithPrevious = previousUserMessage != null ? Intrinsics.areEqual(((AbstractMessage) currentMessage).getSender().getId(), previousUserMessage.getSender().getId()) : false;
            boolean groupedWithNext = nextUserMessage != null ? Intrinsics.areEqual(((AbstractMessage) currentMessage).getSender().getId(), nextUserMessage.getSender().getId()) : false;
            // Example: same sender as the previous message but not the next gives BOTTOM; same
            // sender as the next only gives TOP; neither gives SINGLE.
            MessagePosition messagePosition = groupedWithPrevious && groupedWithNext ? MessagePosition.MIDDLE : groupedWithPrevious ? MessagePosition.BOTTOM : groupedWithNext ? MessagePosition.TOP : MessagePosition.SINGLE;
            // Mask 13 sets bits 1, 4 and 8 and leaves bit 2 clear, so only the second argument,
            // the new position, is applied.
            return ((AbstractMessage)  currentMessage).getPosition() != messagePosition ? AbstractMessage.copy$default((AbstractMessage) currentMessage, null, messagePosition, null, null, 13, null) : null;
        } else if (currentMessage instanceof SystemMessage) {
            if (!(previousMessage instanceof SystemMessage)) {
                previousMessage = null;
            }
            SystemMessage systemMessage = (SystemMessage) previousMessage;
            if (!(nextMessage instanceof SystemMessage)) {
                nextMessage = null;
            }
            SystemMessage systemMessage2 = (SystemMessage) nextMessage;
            // Any adjacent system message groups, whatever it contains.
            boolean groupedWithPrevious = systemMessage != null;
            boolean groupedWithNext = systemMessage2 != null;
            MessagePosition messagePosition2 = groupedWithPrevious && groupedWithNext ? MessagePosition.MIDDLE : groupedWithPrevious ? MessagePosition.BOTTOM : groupedWithNext ? MessagePosition.TOP : MessagePosition.SINGLE;
            // Mask 7 sets bits 1, 2 and 4 and leaves bit 8 clear, so only the fourth argument, the
            // position, is applied.
            return ((SystemMessage) currentMessage).getPosition() != messagePosition2 ? SystemMessage.copy$default((SystemMessage) currentMessage, null, null, null, messagePosition2, 7, null) : null;
        } else {
            // Any Message that is neither an AbstractMessage nor a SystemMessage ends up here and
            // throws.
            throw new NoWhenBranchMatchedException();
        }
    }
}
