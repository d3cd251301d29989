package net.pelvevik.androidcolocator.sections;

/**
 * Divider between the event groups and the banner.
 */
public final class DividerSection implements Section {
    public static final DividerSection INSTANCE = new DividerSection();

    private DividerSection() {
    }

    @Override
    public String toString() {
        return "DividerSection";
    }
}
