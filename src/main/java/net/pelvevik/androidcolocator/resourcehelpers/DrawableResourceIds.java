/*
 * Holds two drawable resource IDs as compile-time int constants.
 */
package net.pelvevik.androidcolocator.resourcehelpers;

public final class DrawableResourceIds {
    public static final int firstDrawable = 2131231406;
    public static final int secondDrawable = 2131231407;
}
