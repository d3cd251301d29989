package net.pelvevik.androidcolocator.streams;

/**
 * A group of results, shown through a ResultHolder. Its callers use no members of it.
 */
public interface Result {
}
