package net.pelvevik.androidcolocator.results;

/**
 * The card a ResultFactory makes for one result item. Its callers use no members of it.
 */
public interface ResultCard {
}
