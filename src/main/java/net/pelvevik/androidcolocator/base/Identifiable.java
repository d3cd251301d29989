/*
 * Contract for objects that expose a string identifier through getId.
 */
package net.pelvevik.androidcolocator.base;

public interface Identifiable {
    String getId();
}
