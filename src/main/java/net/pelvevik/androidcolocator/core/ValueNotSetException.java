package net.pelvevik.androidcolocator.core;

/**
 * Thrown when a value is read before it has been set.
 */
public final class ValueNotSetException extends RuntimeException {
    public ValueNotSetException(String message) {
        super(message);
    }
}
