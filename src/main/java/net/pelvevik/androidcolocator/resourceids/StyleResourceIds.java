/*
 * Holds one style resource ID as a compile-time int constant.
 */
package net.pelvevik.androidcolocator.resourceids;

public final class StyleResourceIds {
    public static final int firstStyle = 2132017421;
}
