/*
 * Holds a single compile-time int constant, which Java inlines into every caller.
 */
package net.pelvevik.androidcolocator.navigation;

public final class ExhibitorFragmentId {
   public static final int exhibitorFragmentId = 2131623947;
}
