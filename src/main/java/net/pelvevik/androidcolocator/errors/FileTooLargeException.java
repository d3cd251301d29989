package net.pelvevik.androidcolocator.errors;

/**
 * A file is larger than an upload allows; size is in bytes.
 */
public class FileTooLargeException extends RuntimeException {
    private final long size;

    public FileTooLargeException(long size) {
        super("File too large: " + size + " bytes");
        this.size = size;
    }

    public final long getSize() {
        return size;
    }
}
