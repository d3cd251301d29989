package net.pelvevik.androidcolocator.streams;

/**
 * One result, shown through a ResultCard. Its callers use no members of it.
 */
public interface ResultItem {
}
