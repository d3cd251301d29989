/*
 * Holds two integer color resource ids as compile-time constants.
 */
package net.pelvevik.androidcolocator.common;

public final class ColorIds {
    public static final int colorSecondary = 2131623956;
    public static final int test_color = 2131623938;
}
