/*
 * Holds three color resource IDs as compile-time int constants for direct use.
 */
package net.pelvevik.androidcolocator.resourceids;

public final class ColorResourceIds {
    public static final int firstColor = 2131099703;
    public static final int secondColor = 2131099928;
    public static final int thirdColor = 2131100150;
}
