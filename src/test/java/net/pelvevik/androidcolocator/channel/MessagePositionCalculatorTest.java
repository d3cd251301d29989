/*
 * Checks how MessagePositionCalculator, built over a ChatMessageResolver, places a message among
 * its neighbours: TOP, MIDDLE or BOTTOM within a run, or SINGLE. Every fixture text message starts
 * as SINGLE. updatePosition returns a copy only when the position changes and null otherwise, so
 * the position helper reads the copy or falls back to the message it was given.
 */
package net.pelvevik.androidcolocator.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.Bot;
import net.pelvevik.androidcolocator.messages.Message;
import net.pelvevik.androidcolocator.messages.MessageInfo;
import net.pelvevik.androidcolocator.messages.MessagePosition;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.SystemMessage;
import net.pelvevik.androidcolocator.messages.TextMessage;

import org.junit.Test;
import org.threeten.bp.ZonedDateTime;

/** Consecutive messages of one sender form a run; a system message or another sender breaks it. */
public class MessagePositionCalculatorTest {
    /**
     * One fixed timestamp is shared by every fixture message.
     */
    private static final ZonedDateTime NOW = ZonedDateTime.parse("2031-05-12T10:00Z");
    private final MessagePositionCalculator calculator = new MessagePositionCalculator(new ChatMessageResolver());
    private final Profile ada = new Bot("u1", "Ada", null);
    private final Profile bob = new Bot("u2", "Bob", null);

    /**
     * Builds a received text message from the given sender, starting as SINGLE, with empty
     * attachment lists and body "hi".
     */
    private static TextMessage text(String id, Profile sender) {
        return new TextMessage(new MessageInfo(id, sender, NOW, MessageStatus.RECEIVED, MessagePosition.SINGLE,
                Collections.emptyList(), null), "hi", Collections.emptyList());
    }

    /**
     * A null result means the position is unchanged, so the current message's own position is read
     * instead. Both casts require message types that extend AbstractMessage.
     */
    private MessagePosition position(Message current, Message previous, Message next) {
        Message updated = calculator.updatePosition(current, previous, next);
        return updated == null ? ((AbstractMessage) current).getPosition() : ((AbstractMessage) updated).getPosition();
    }

    @Test
    public void aRunOfOneSenderGetsTopMiddleAndBottom() {
        TextMessage first = text("1", ada), second = text("2", ada), third = text("3", ada);
        // Trace for three messages from u1: the first has no previous message and a same-sender
        // next one, giving TOP. The second has same-sender messages on both sides, giving MIDDLE.
        // The third has no next message, giving BOTTOM.
        assertEquals(MessagePosition.TOP, position(first, null, second));
        assertEquals(MessagePosition.MIDDLE, position(second, first, third));
        assertEquals(MessagePosition.BOTTOM, position(third, second, null));
    }

    @Test
    public void anotherSenderOrASystemMessageBreaksTheRun() {
        TextMessage mine = text("1", ada);
        SystemMessage joined = new SystemMessage("s", NOW, "Bob joined", MessagePosition.SINGLE);
        // The u1 message sits between a u2 text and a system message, so neither neighbour
        // continues its run. It stays SINGLE, and updatePosition returns null.
        assertNull("unchanged position gives no copy", calculator.updatePosition(mine, text("0", bob), joined));
        // A system message that follows another system message and precedes a text ends a run of
        // system messages, giving BOTTOM.
        assertEquals(MessagePosition.BOTTOM, ((SystemMessage) calculator.updatePosition(joined,
                new SystemMessage("r", NOW, "Cy left", MessagePosition.SINGLE), mine)).getPosition());
    }
}
