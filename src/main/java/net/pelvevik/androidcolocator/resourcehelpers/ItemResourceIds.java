/*
 * Holds one item resource ID as a compile-time int constant.
 */
package net.pelvevik.androidcolocator.resourcehelpers;

public final class ItemResourceIds {
    public static final int firstItem = 2130968843;
}
