/*
 * Stateless final class with no members; MessagePositionCalculator keeps one.
 */
package net.pelvevik.androidcolocator.channel;

public final class ChatMessageResolver {

}
