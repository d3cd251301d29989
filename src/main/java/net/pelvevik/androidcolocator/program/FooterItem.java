/*
 * Singleton placeholder list entry whose distinct key is its own class name, so every footer
 * compares as one item.
 */
package net.pelvevik.androidcolocator.program;

public final class FooterItem extends DistinctItem {
    public static final FooterItem instance = new FooterItem();
    private static final String className = FooterItem.class.getName();

    @Override
    public String getDistinctKey() {
        return className;
    }


    private FooterItem() {
        super(null);
    }
}
