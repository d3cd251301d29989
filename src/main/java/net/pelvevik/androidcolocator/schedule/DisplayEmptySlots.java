/*
 * Schedule list entry carrying one flag that says whether empty slots are shown; equality, hash
 * and string form depend on that flag alone.
 */
package net.pelvevik.androidcolocator.schedule;

public final class DisplayEmptySlots extends ScheduleItem {

    private final boolean display;

    public DisplayEmptySlots(boolean display) {
        super(null);
        this.display = display;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayEmptySlots)) {
            return false;
        }
        return this.display == ((DisplayEmptySlots) other).display;
    }

    /**
     * Matches equals: true hashes to 1 and false to 0.
     */
    public int hashCode() {
        boolean display = this.display;
        if (display) {
            return 1;
        }
        return display ? 1 : 0;
    }

    public final boolean getDisplay() {
        return this.display;
    }

    public String toString() {
        return "DisplayEmptySlots(display=" + this.display + ')';
    }
}
