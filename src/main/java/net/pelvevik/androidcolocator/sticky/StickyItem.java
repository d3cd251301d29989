/*
 * Describes the items that section headers display: a title, whether the header pins, and an
 * optional text colour; TitleViewHolder treats a null colour as a request to keep the view's
 * default colours.
 */
package net.pelvevik.androidcolocator.sticky;

public interface StickyItem {
    boolean isSticky();

    String getTitle();

    // Default implementations of the optional members.
    final class Defaults {
        public static Integer getDefaultTextColor(StickyItem item) {
            return null;
        }

        public static boolean isDefaultSticky(StickyItem item) {
            return true;
        }
    }

    Integer getTextColor();
}
