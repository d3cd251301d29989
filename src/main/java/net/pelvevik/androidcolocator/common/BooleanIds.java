/*
 * Holds one integer boolean resource id as a compile-time constant.
 */
package net.pelvevik.androidcolocator.common;

public final class BooleanIds {
    public static final int bool_resource = 2130969525;
}
