/*
 * Holds two integer attribute resource ids as compile-time constants.
 */
package net.pelvevik.androidcolocator.common;

public final class AttributeIds {
    public static final int attr_one = 2130772012;
    public static final int attr_two = 2130772016;
}
