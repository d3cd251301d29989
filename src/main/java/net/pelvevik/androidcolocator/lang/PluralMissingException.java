package net.pelvevik.androidcolocator.lang;

/**
 * Thrown when a quantity has no plural text to show it with.
 */
public final class PluralMissingException extends RuntimeException {
    public PluralMissingException(String message) {
        super(message);
    }
}
