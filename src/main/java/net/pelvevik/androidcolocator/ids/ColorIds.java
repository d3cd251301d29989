/*
 * Integer constants, each named after its own literal value and equal to it.
 */
package net.pelvevik.androidcolocator.ids;

public final class ColorIds {
    public static final int id2131623939 = 2131623939;
    public static final int id2131623942 = 2131623942;
    public static final int id2131623945 = 2131623945;
}
