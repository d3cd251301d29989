/*
 * Message states; only RECEIVED answers true to isReceived.
 */
package net.pelvevik.androidcolocator.messages;

public enum MessageStatus {
    SENDING,
    SENT,
    SENDING_ERROR,
    RECEIVED;

    public final boolean isReceived() {
        return this == RECEIVED;
    }
}
