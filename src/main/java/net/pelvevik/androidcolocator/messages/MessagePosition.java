/*
 * Four positions a message can take, stored in MessageInfo and compared by identity.
 */
package net.pelvevik.androidcolocator.messages;

public enum MessagePosition {
    SINGLE,
    TOP,
    MIDDLE,
    BOTTOM
}
