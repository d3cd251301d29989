package net.pelvevik.androidcolocator.errors;

/**
 * An error the screens handle themselves instead of showing its message: the base view model
 * posts it to its error state and the host activity reacts to it.
 */
public abstract class AppError extends RuntimeException {
    protected AppError(String message) {
        super(message);
    }
}
