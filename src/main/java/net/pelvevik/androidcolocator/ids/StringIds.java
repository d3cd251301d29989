/*
 * Integer constants, each named after its own literal value and equal to it.
 */
package net.pelvevik.androidcolocator.ids;

public final class StringIds {
    public static final int id2131755018 = 2131755018;
    public static final int id2131755027 = 2131755027;
}
