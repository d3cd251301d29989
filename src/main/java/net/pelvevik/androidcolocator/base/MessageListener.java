/*
 * Contract for a receiver that displays a single text message.
 */
package net.pelvevik.androidcolocator.base;

public interface MessageListener {
    void showMessage(String message);
}
