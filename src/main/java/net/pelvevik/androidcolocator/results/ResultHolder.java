package net.pelvevik.androidcolocator.results;

/**
 * The holder a ResultFactory makes for one group of results. Its callers use no members of it.
 */
public interface ResultHolder {
}
