/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package net.pelvevik.androidcolocator.base;

public interface ActionCallback {
    void onAction();
}
