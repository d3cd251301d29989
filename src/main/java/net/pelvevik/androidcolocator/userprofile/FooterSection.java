/*
 * Data-free card with exactly one object, INSTANCE, built in the static block; its view type is
 * Integer.MAX_VALUE and its id stays the class name.
 */
package net.pelvevik.androidcolocator.userprofile;

public final class FooterSection extends Card {
    private static final int viewType;
    public static final FooterSection INSTANCE;

    static {
        viewType = Integer.MAX_VALUE;
        INSTANCE = new FooterSection();
    }

    private FooterSection() {
        super(null);
    }

    @Override
    public int getViewType() {
        return FooterSection.viewType;
    }
}
