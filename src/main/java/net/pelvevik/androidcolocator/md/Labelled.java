/*
 * Declares one accessor that returns a display title string.
 */
package net.pelvevik.androidcolocator.md;

public interface Labelled {
    String getTitle();
}
