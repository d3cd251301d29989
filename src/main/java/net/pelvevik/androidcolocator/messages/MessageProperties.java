/*
 * Read access to message metadata on top of Identifiable, implemented both by MessageInfo and by
 * AbstractMessage.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;

import net.pelvevik.androidcolocator.base.Identifiable;

public interface MessageProperties extends Identifiable {
    Profile getSender();

    MessagePosition getPosition();

    MessageStatus getStatus();

    Reaction getMyReaction();

    List<Reaction> getReactions();
}
