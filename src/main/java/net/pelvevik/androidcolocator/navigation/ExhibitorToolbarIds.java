/*
 * Holds two compile-time int id constants, which are inlined into every caller.
 */
package net.pelvevik.androidcolocator.navigation;

public final class ExhibitorToolbarIds {
   public static final int exhibitorToolbarMenuId = 2131755014;

   public static final int exhibitorToolbarTitleId = 2131755013;
}
