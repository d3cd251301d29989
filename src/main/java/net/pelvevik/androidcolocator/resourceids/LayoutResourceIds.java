/*
 * Holds two layout resource IDs as compile-time int constants.
 */
package net.pelvevik.androidcolocator.resourceids;

public final class LayoutResourceIds {
    public static final int firstLayout = 2131558474;
    public static final int secondLayout = 2131558930;
}
