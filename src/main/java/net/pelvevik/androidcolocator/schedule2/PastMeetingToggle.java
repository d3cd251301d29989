/*
 * Schedule entry holding one flag that tells whether past items are shown. ScheduleAdapter binds
 * it to a switch row, and toggles with the same flag compare equal.
 */
package net.pelvevik.androidcolocator.schedule2;

/**
 * Used to show a toggle button where the user can choose to show past items or not.
 */
public final class PastMeetingToggle extends ScheduleItem {
    private final boolean enablePastItems;

    public PastMeetingToggle(boolean enablePastItems) {
        super(null);
        this.enablePastItems = enablePastItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PastMeetingToggle)) {
            return false;
        }
        PastMeetingToggle other = (PastMeetingToggle) o;
        return this.enablePastItems == other.enablePastItems;
    }

    @Override
    public int hashCode() {
        int hash = this.enablePastItems ? 1 : 0;
        // true hashes to 1 and false to 0, which keeps hashCode consistent with equals on the
        // flag.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "PastMeetingToggle(enablePastItems=" + this.enablePastItems + ")";
    }

    public final boolean getEnablePastItems() {
        return this.enablePastItems;
    }
}
