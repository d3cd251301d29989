/*
 * Immutable row of the chat-room list, built by ConversationsViewModel from each public channel.
 * getId identifies a room across reloads, while equals and hashCode cover all seven fields. A room
 * whose unread count or joined flag has changed therefore compares as different content.
 */
package com.dravono.apps.android.ui.conversation.list;

import net.pelvevik.androidcolocator.base.Identifiable;

/**
 * A public chat room of an event, as listed in its chat-room view.
 */
public final class Conversation implements Identifiable {
    private final String id;
    private final String name;
    private final String description;
    private final String imageUrl;
    private final int participantCount;
    /**
     * This is 0 when the channel has no channel-user record, as set in ConversationsViewModel.
     */
    private final int unreadCount;
    private final boolean joined;

    public Conversation(String id, String name, String description, String imageUrl, int participantCount, int unreadCount, boolean joined) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.participantCount = participantCount;
        this.unreadCount = unreadCount;
        this.joined = joined;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getParticipantCount() {
        return this.participantCount;
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    public final boolean getJoined() {
        return this.joined;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Conversation)) {
            return false;
        }
        Conversation conversation = (Conversation) other;
        // id is compared with equals directly, so it must not be null. The three text fields may
        // be null and are compared with Objects.equals.
        return this.id.equals(conversation.id) && java.util.Objects.equals(this.name, conversation.name)
                && java.util.Objects.equals(this.description, conversation.description)
                && java.util.Objects.equals(this.imageUrl, conversation.imageUrl)
                && this.participantCount == conversation.participantCount && this.unreadCount == conversation.unreadCount
                && this.joined == conversation.joined;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal rooms always have equal
        // hashes.
        return java.util.Objects.hash(id, name, description, imageUrl, participantCount, unreadCount, joined);
    }

    @Override
    public String toString() {
        // Description and image URL are left out of the text.
        return "Conversation(id=" + id + ", name=" + name + ", participantCount=" + participantCount + ", unreadCount=" + unreadCount + ", joined=" + joined + ')';
    }
}
