/*
 * Holds four compile-time int id constants; callers hold inlined copies, so changing one requires
 * recompiling those callers.
 */
package net.pelvevik.androidcolocator.navigation;

public final class ExhibitorNavigationIds {
   public static final int exhibitorDetailId = 2131100310;

   public static final int exhibitorListId = 2131100257;

   public static final int exhibitorNavGraphId = 2131100256;

   public static final int exhibitorsCarouselId = 2131099708;
}
