package net.pelvevik.androidcolocator.errors;

/**
 * An error that carries the string resource of the message to show for it.
 */
public class ErrorCodeException extends RuntimeException {
    private final int errorCode;

    public ErrorCodeException(int errorCode) {
        super("Error code: " + errorCode);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
