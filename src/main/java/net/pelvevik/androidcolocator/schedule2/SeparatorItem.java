package net.pelvevik.androidcolocator.schedule2;

/**
 * Singleton item that the schedule shows as a skeleton row.
 */
public final class SeparatorItem extends ScheduleItem {
    /**
     * The one shared instance; equals is not overridden, so separators compare by identity.
     */
    public static final SeparatorItem INSTANCE = new SeparatorItem();

    private SeparatorItem() {
        super(null);
    }
}
