/*
 * Holds one integer action resource id as a compile-time constant.
 */
package net.pelvevik.androidcolocator.common;

public final class ActionIds {
    public static final int action_resource = 2131296266;
}
