/*
 * Named pattern strings. DateFormatter.formatter passes the string from getPattern to
 * formatterForPattern, which resolves and caches a DateTimeFormatter for it.
 */
package net.pelvevik.androidcolocator.date;

public enum DatePattern {
    TIME_ONLY("T"),
    MONTH_ONLY("MMMM"),
    MONTH_YEAR("MMMM yyyy"),

    DATETIME_FULL("EEEE dd MMMM T"),
    DATETIME_SHORT("EEE, MMM dd T"),
    DATETIME_SHORT_YEAR("EEE, MMM dd, yyyy T"),
    DATE_FULL("EEEE dd MMMM"),
    DATE_SHORT("EEE, MMM dd"),
    DATE_SHORT_YEAR("EEE, MMM dd, yyyy"),
    DATE_FULL_YEAR("EEEE, MMMM dd, yyyy");

    private final String pattern;
    DatePattern(String pattern) {
        this.pattern = pattern;
    }

    public final String getPattern() {
        return pattern;
    }
}
