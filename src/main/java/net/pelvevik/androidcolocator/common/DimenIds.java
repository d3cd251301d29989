/*
 * Holds one integer dimension resource id as a compile-time constant.
 */
package net.pelvevik.androidcolocator.common;

public final class DimenIds {
    public static final int dimen_resource = 2131165397;
}
