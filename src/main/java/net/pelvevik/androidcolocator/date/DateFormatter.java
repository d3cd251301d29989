package net.pelvevik.androidcolocator.date;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.threeten.bp.format.DateTimeFormatter;
import com.dravono.apps.android.confex.R;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.util.DateProvider;

/**
 * Formats temporal values through per-pattern formatters that are reused while still referenced.
 * The context supplies localized strings, relative time text and digit localization.
 */
public final class DateFormatter {
    private final DateProvider dateProvider;
    private final Context context;
    private final Map<String, WeakReference<DateTimeFormatter>> formatterCache;
    private final String monthDayPattern;
    private final String monthDayYearPattern;

    public DateFormatter(DateProvider dateProvider, Context context) {
        this.dateProvider = dateProvider;
        this.context = context;
        formatterCache = new ConcurrentHashMap<>();
        monthDayPattern = "MMMM dd";
        monthDayYearPattern = "MMMM dd, yyyy";
    }

    /**
     * Formats a date using a specific pattern.
     */
    public String format(TemporalAccessor date, String pattern) {
        return formatterForPattern(pattern).format(date);
    }

    /**
     * Formats a date using a predefined {@link DatePattern}.
     *
     * @see DatePattern
     */
    public String format(TemporalAccessor date, DatePattern format) {
        return formatter(format).format(date);
    }

    /**
     * Formats {@code date} to a relative UI friendly format.
     */
    public String formatDate(ZonedDateTime date) {
        return TimeFormatter.relativeTimeOf(date, context);
    }

    /**
     * Formats a range of dates to text format and uses the minimal space.
     * Example: `May 31 - June 2` or `May 31 - June 2, 2025`
     *
     * If local date of {@code start} and {@code end} are the same, only one will be rendered,
     * Example: `May 31, 2025` or `May 31` for the current year
     */
    public String formatRange(ZonedDateTime start, ZonedDateTime end) {
        String skeleton;
        // Only the start's year is compared with the current calendar year. That choice decides
        // whether the shorter form shows a year.
        if (start.getYear() != Calendar.getInstance().get(Calendar.YEAR)) {
            skeleton = monthDayYearPattern;
        } else {
            skeleton = monthDayPattern;
        }
        String result;
        // Start and end fall on the same calendar date, so a single date is shown.
        if (start.getYear() == end.getYear() && start.getMonthValue() == end.getMonthValue() && start.getDayOfMonth() == end.getDayOfMonth()) {
            result = format(start, skeleton);
        } else if (start.getYear() == end.getYear() && start.getMonthValue() == end.getMonthValue() && start.getDayOfMonth() != end.getDayOfMonth()) {
            // Same month: the first two-digit run is the zero-padded day from "dd", and it is
            // replaced with an unpadded day span. For example, "May 05, 2024" with an end on the
            // 9th becomes "May 5-9, 2024".
            String temp = format(start, skeleton);
            Pattern pattern = Pattern.compile("[0-9][0-9]");
            result = pattern.matcher(temp).replaceFirst(start.getDayOfMonth() + "-" + end.getDayOfMonth());
        } else if (start.getYear() == end.getYear() && start.getMonthValue() != end.getMonthValue()) {
            // Different months in the same year: the year appears only after the end date, e.g.
            // "May 31 - June 02, 2024".
            result = format(start, monthDayPattern) + " - " + format(end, skeleton);
        } else {
            // Different years: both ends always show their own year.
            result = format(start, monthDayYearPattern) + " - " + format(end, monthDayYearPattern);
        }
        return TextFormatter.localizeDigits(result, context);
    }

    public final DateProvider getDateProvider() {
        return dateProvider;
    }

    public final DateTimeFormatter formatter(DatePattern format) {
        return formatterForPattern(format.getPattern());
    }

    // Formatters are cached per pattern through weak references
    public final DateTimeFormatter formatterForPattern(String pattern) {
        // A missing entry and a cleared weak reference both count as a miss, and the entry is
        // rebuilt and stored again. Two threads may each create a formatter for the same pattern;
        // the last one stored stays cached.
        WeakReference<DateTimeFormatter> reference = formatterCache.get(pattern);
        DateTimeFormatter cached;
        if (reference == null) {
            cached = null;
        } else {
            cached = reference.get();
        }
        DateTimeFormatter formatter;
        if (cached == null) {
            formatter = DateFormats.getBestDateTimeFormatter(context, pattern);
        } else {
            formatter = cached;
        }
        if (cached == null) {
            formatterCache.put(pattern, new WeakReference<>(formatter));
        }
        return formatter;
    }

    /**
     * Formats a {@code date} in a Today/Yesterday/Day format or the {@code date} in a specified format
     * Example: Today, Yesterday, Monday, Mon, Nov 20
     */
    public String formatRelativeDay(ZonedDateTime date) {
        ZonedDateTime today = dateProvider.currentDateTime();
        if (Intrinsics.areEqual(today.toLocalDate(), date.toLocalDate())) {
            return context.getString(R.string.today);
        }
        // The day count is negative for past dates. -1 gives "Yesterday" and -2 to -6 give the
        // weekday name. Future dates after today fall through to the short date.
        long days = ChronoUnit.DAYS.between(today.toLocalDate(), date.toLocalDate());
        if (days == -1L) {
            return context.getString(R.string.yesterday);
        }
        if (days > -7L && days < 0L) {
            return format(date, "EEEE");
        }
        // The year is shown only when the date falls in a different year from today.
        if (today.getYear() == date.getYear()) {
            return format(date, DatePattern.DATE_SHORT);
        }
        return format(date, DatePattern.DATE_SHORT_YEAR);
    }

    /**
     * Formats a {@code date} in a Today/Yesterday/Day (see {@link #formatRelativeDay}) and time (see {@link DatePattern#TIME_ONLY}) format
     * Example: Today · 9:47 a.m. or Yesterday · 21:47
     */
    public String formatRelativeDateTime(ZonedDateTime date) {
        return formatRelativeDay(date) + " \u00b7 " + format(date, DatePattern.TIME_ONLY);
    }

}
