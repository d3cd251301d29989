/*
 * Wraps a DateFormatter so that each format call first shifts any ZonedDateTime through a
 * DateAdjuster, according to an immutable adjustment mode. withEvent, withAuto and
 * withoutAdjustment never change the current object; each returns a new instance that shares the
 * same formatter and adjuster but carries a different mode. On each call the mode decides how the
 * date is adjusted: from the selected event in preferences, from a given event, or not at all. The
 * adjusted date then goes to the matching DateFormatter method.
 */
package net.pelvevik.androidcolocator.date;

import com.dravono.apps.core.data.db.room.model.event.Event;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.ZonedDateTime;

public final class AdjustedDateFormatter {
    private final DateFormatter formatter;
    private final DateAdjuster adjuster;
    /**
     * Fixed at construction; it alone decides which DateAdjuster method, if any, runs before
     * formatting.
     */
    private final AdjustmentMode mode;

    public AdjustedDateFormatter(DateFormatter dateFormatter, DateAdjuster dateAdjuster) {
        // Starts with no adjustment: not automatic, and no event id or event, so dates reach the
        // formatter unchanged.
        this(dateFormatter, dateAdjuster, new AdjustmentMode(false, null, null));
    }

    private AdjustedDateFormatter(DateFormatter formatter, DateAdjuster adjuster, AdjustmentMode mode) {
        this.formatter = formatter;
        this.adjuster = adjuster;
        this.mode = mode;
    }

    // Only DateTime values are adjusted, any other temporal value is passed through
    @SuppressWarnings("unchecked")
    private <T extends TemporalAccessor> T adjust(T date) {
        if (!(date instanceof ZonedDateTime)) {
            return date;
        }
        // The unchecked cast back to T holds because ZonedDateTime is final, so the runtime class
        // is ZonedDateTime both before and after adjustment.
        return (T) mode.adjust((ZonedDateTime) date, adjuster);
    }

    /**
     * Date is adjusted with {@link DateAdjuster#adjustToEvent}
     */
    public final AdjustedDateFormatter withEvent(Event event) {
        // A null event falls through every branch of AdjustmentMode.adjust, so it behaves like no
        // adjustment.
        return new AdjustedDateFormatter(formatter, adjuster, new AdjustmentMode(false, null, event));
    }

    /**
     * Date is adjusted with {@link DateAdjuster#adjustToSelectedEvent}
     */
    public final AdjustedDateFormatter withAuto() {
        // The selected event id is read from preferences on each format call, not here, so a later
        // change of selection affects this formatter.
        return new AdjustedDateFormatter(formatter, adjuster, new AdjustmentMode(true, null, null));
    }

    public String formatWithPattern(TemporalAccessor date, String pattern) {
        return formatter.format(adjust(date), pattern);
    }

    public String formatWithFormat(TemporalAccessor date, DatePattern format) {
        return formatter.format(adjust(date), format);
    }

    public String formatDate(ZonedDateTime date) {
        return formatter.formatDate(adjust(date));
    }

    public String formatRange(ZonedDateTime start, ZonedDateTime end) {
        // Both ends go through the same mode separately, so they land in the same zone before day
        // and month are compared.
        return formatter.formatRange(adjust(start), adjust(end));
    }

    public final DateFormatter getFormatter() {
        return formatter;
    }

    public final AdjustedDateFormatter withoutAdjustment() {
        return new AdjustedDateFormatter(formatter, adjuster, new AdjustmentMode(false, null, null));
    }

    public String formatDateTime(ZonedDateTime date) {
        // Builds relative day plus time text, for example Today · 9:47, from the adjusted date.
        return formatter.formatRelativeDateTime(adjust(date));
    }

    @Override
    public String toString() {
        // Gives text such as "AdjustedDateFormatter, AutoAdjuster, mode: auto".
        return AdjustedDateFormatter.class.getSimpleName() + ", " + mode;
    }

    private static final class AdjustmentMode {
        private final boolean automatic;
        private final String eventId;
        private final Event event;

        public AdjustmentMode(boolean automatic, String eventId, Event event) {
            this.automatic = automatic;
            this.eventId = eventId;
            this.event = event;
        }

        /**
         * The checks run in a fixed order and only the first match applies. For example, mode
         * (true, null, event) uses the selected event and ignores the given event.
         */
        public final ZonedDateTime adjust(ZonedDateTime date, DateAdjuster adjuster) {
            if (automatic) {
                date = adjuster.adjustToSelectedEvent(date);
            } else if (eventId != null) {
                date = adjuster.adjustToEventId(date, eventId);
            } else if (event != null) {
                date = adjuster.adjustToEvent(date, event);
            }
            return date;
        }

        @Override
        public String toString() {
            // Uses the same order of checks as adjust, so the label names the branch that adjust
            // actually takes.
            String mode;
            if (automatic) {
                mode = "auto";
            } else if (eventId != null) {
                mode = "eventId: " + eventId;
            } else if (event != null) {
                mode = "event: " + event;
            } else {
                mode = "none";
            }

            return "AutoAdjuster, mode: " + mode;
        }
    }
}
