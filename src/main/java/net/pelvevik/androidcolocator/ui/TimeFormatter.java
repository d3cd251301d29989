/*
 * Formats dates and durations as readable strings taken from Android resources. In relativeTime,
 * diffBetween splits the gap to now into days, hours, minutes and seconds, and the first positive
 * unit is chosen. A chain of checks then picks a full date, a short date, "yesterday", a weekday,
 * a clock time, "now", or an "ago" phrase built with unitToPluralString and
 * TextFormatter.localizeDigits. The day and year checks compare dates through two shared
 * formatters in the default time zone. repeatValue and replaceAt are separate list helpers.
 */
package net.pelvevik.androidcolocator.ui;

import com.dravono.apps.android.confex.R;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.date.DateFormats;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.lang.PluralMissingException;
import kotlin.Unit;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.Duration;

public final class TimeFormatter {

    /**
     * Two dates fall on the same calendar day when they format to the same string with this
     * pattern; yearFormat does the same for the year.
     */
    private static final SimpleDateFormat dayKeyFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    private static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

    /**
     * Splits other minus date across the units in list order: each unit takes its truncated whole
     * amount and passes the remainder on. Example: 90,061,000 ms gives DAYS 1, then 3,661,000 ms
     * gives HOURS 1, then 61,000 ms gives MINUTES 1 and SECONDS 1. If a small unit is listed
     * first, it absorbs the whole gap. If other is before date, the amounts are zero or negative.
     */
    public static final LinkedHashMap<TimeUnit, Long> diffBetween(Date date, Date other, List<? extends TimeUnit> units) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        List timeUnits = units == null ? CollectionsKt.listOf(new TimeUnit[]{TimeUnit.DAYS, TimeUnit.HOURS, TimeUnit.MINUTES, TimeUnit.SECONDS}) : units;
        LinkedHashMap result = new LinkedHashMap();
        long timeDiff = other.getTime() - date.getTime();
        for (TimeUnit timeUnit : (List<TimeUnit>) timeUnits) {
            long convertedUnit = timeUnit.convert(timeDiff, TimeUnit.MILLISECONDS);
            timeDiff -= timeUnit.toMillis(convertedUnit);
            result.put(timeUnit, convertedUnit);
        }

        return result;
    }


    /**
     * When bit 2 of mask is set, units is cleared, so the default list from days down to seconds
     * is used.
     */
    public static LinkedHashMap diffBetween$default(Date date, Date other, List units, int mask, Object marker) {
        if ((mask & 2) != 0) {
            units = null;
        }
        return diffBetween(date, other, units);
    }


    /**
     * Returns only the plural word chosen for value, without the number, so callers put the number
     * in front. Milliseconds and finer units throw PluralMissingException.
     */
    public static final String unitToPluralString(TimeUnit unit, Context context, int value) {
        Intrinsics.checkNotNullParameter(unit, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String string;
        switch (unit) {
            case DAYS:
                string = context.getResources().getQuantityString(R.plurals.days, value);
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getQuantityString(R.plurals.days, value)");
                return string;
            case HOURS:
                string = context.getResources().getQuantityString(R.plurals.hours, value);
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getQuantityString(R.plurals.hours, value)");
                return string;
            case MINUTES:
                string = context.getResources().getQuantityString(R.plurals.minutes, value);
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getQuantityString(R.plurals.minutes, value)");
                return string;
            case SECONDS:
                string = context.getResources().getQuantityString(R.plurals.seconds, value);
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getQuantityString(R.plurals.seconds, value)");
                return string;
            default:
                throw new PluralMissingException("Plural translation for " + unit + " not provided!");
        }
    }

    /**
     * Hours and minutes are what remains after removing whole days and then whole hours; seconds
     * are dropped. Example: 1 day 2 hours 5 minutes 30 seconds gives days 1, hours 26 - 24 = 2 and
     * minutes 1565 - 1560 = 5, each followed by its plural word and joined with ", ". Zero parts
     * are left out.
     */
    public static final String durationToString(Duration timeSpan, Context context) {
        Intrinsics.checkNotNullParameter(timeSpan, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        int days = (int) timeSpan.toDays();
        int hours = (int) timeSpan.toHours() - days * 24;
        int minutes = ((int) timeSpan.toMinutes()) - ((days * 24 + hours) * 60);
        long duration = timeSpan.getSeconds();
        List components = CollectionsKt.listOfNotNull(new String[]{days > 0 ? days + " " + context.getResources().getQuantityString(R.plurals.days, days) : null, hours > 0 ? hours + " " + context.getResources().getQuantityString(R.plurals.hours, hours) : null, minutes > 0 ? minutes + " " + context.getResources().getQuantityString(R.plurals.minutes, minutes) : null});
        String model;
        if (components.size() > 1) {
            // every part but the last is followed by ", "
            Iterable leading = CollectionsKt.dropLast(components, 1);
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(leading, 10));
            Iterator iterator = leading.iterator();
            String joined = "";
            while (iterator.hasNext()) {
                joined = joined + (String) iterator.next() + ", ";
                destination.add(Unit.INSTANCE);
            }
            model = Intrinsics.stringPlus(joined, CollectionsKt.last(components));
        } else if (components.size() == 1) {
            model = (String) CollectionsKt.first(components);
        } else {
            // When no day, hour or minute part is positive, for example under one minute, the
            // total seconds come back as a bare number with no unit word.
            model = String.valueOf(duration);
        }

        return model;
    }

    /**
     * Measures from date to now and chooses the first unit, from days down to seconds, with a
     * positive amount. The branches are checked in order, so the earliest match wins: a date 3
     * hours ago that fell on the previous calendar day gives "yesterday", not a clock time.
     */
    public static final String relativeTime(Date date, Context context) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Date now = new Date();
        Set entries = diffBetween$default(date, now, null, 2, null).entrySet();
        List diff = CollectionsKt.toList(entries);
        Map.Entry result = (Map.Entry) CollectionsKt.first(diff);
        // the first unit with a positive amount wins; otherwise the first one is used
        for (Map.Entry entry : (List<Map.Entry>) diff) {
            if (((Number) entry.getValue()).longValue() > 0L) {
                result = entry;
                break;
            }
        }

        String message;
        // Any date outside the current year, past or future, shows day, month and year.
        if (!isSameYear(now, date)) {
            message = dayMonthYearFormat().format(date);
            Intrinsics.checkNotNullExpressionValue(message, "dateYearFormatter.format(this)");
        } else if (result.getKey() == TimeUnit.DAYS && ((Number) result.getValue()).longValue() > 5L) {
            message = shortDateFormat().format(date);
            Intrinsics.checkNotNullExpressionValue(message, "shortDateFormatter.format(this)");
        } else if (isYesterday(date)) {
            message = context.getString(R.string.common_yesterday);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.common_yesterday)");
        } else if (result.getKey() == TimeUnit.DAYS && ((Number) result.getValue()).longValue() <= 5L) {
            message = dayOfWeek(date);
        } else if (isToday(date) && result.getKey() == TimeUnit.HOURS && ((Number) result.getValue()).longValue() > 0L) {
            message = DateFormats.INSTANCE.getTimeFormat(context).format(org.threeten.bp.DateTimeUtils.toInstant(date).atZone(org.threeten.bp.ZoneId.systemDefault()));
            Intrinsics.checkNotNullExpressionValue(message, "DateFormats.getTimeFormat(context).format(this)");
        } else if (result.getKey() == TimeUnit.SECONDS && ((Number) result.getValue()).longValue() < 30L) {
            message = context.getString(R.string.common_time_now);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.common_time_now)");
        } else {
            // Remaining cases, such as 5 minutes or 45 seconds: the amount, a space and its plural
            // word are joined, the digits are localized, and the result is wrapped in the
            // common_ago string.
            long amount = ((Number) result.getValue()).longValue();
            Object unit = result.getKey();
            Intrinsics.checkNotNullExpressionValue(unit, "result.key");
            message = amount + " " + unitToPluralString((TimeUnit) unit, context, (int) ((Number) result.getValue()).longValue());
            String agoMessage = context.getString(R.string.common_ago, TextFormatter.localizeDigits(message, context));
            Intrinsics.checkNotNullExpressionValue(agoMessage, "context.getString(R.string.common_ago, ago.getLocalizedDigitsInString(context))");
            return agoMessage;
        }
        return message;
    }

    public static final String relativeTimeOf(ZonedDateTime dateTime, Context context) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the instant is kept; the zone of dateTime is dropped, and the checks use the
        // device's default zone.
        return relativeTime(new Date(dateTime.toInstant().toEpochMilli()), context);
    }

    public static final SimpleDateFormat dayMonthYearFormat() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    public static final String dayOfWeek(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        SimpleDateFormat df = new SimpleDateFormat("EEEE", Locale.getDefault());
        String format = df.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "df.format(this)");
        return format;
    }

    public static final SimpleDateFormat shortDateFormat() {
        return new SimpleDateFormat("EEE, dd MMM", Locale.getDefault());
    }

    public static final boolean isSameYear(Date date, Date now) {
        return Intrinsics.areEqual(yearFormat.format(date), yearFormat.format(now));
    }

    public static final boolean isToday(Date date) {
        return Intrinsics.areEqual(dayKeyFormat.format(date), dayKeyFormat.format(new Date()));
    }

    public static final boolean isYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Calendar field 6 is DAY_OF_YEAR and field 1 is YEAR. One day is subtracted from now, and
        // comparing both fields handles the step back from January 1 to December 31 of the year
        // before.
        calendar.add(6, -1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
    }

    /**
     * Returns an empty list when times is zero or less, and a one-item list for 1. Otherwise value
     * is added until i reaches times - 1, so times 3 adds it at i = 0, 1 and 2.
     */
    public static final <T> List<T> repeatValue(T value, int times) {
        if (times <= 0) {
            return CollectionsKt.emptyList();
        } else if (times == 1) {
            return CollectionsKt.listOf(value);
        } else {
            List result = new ArrayList(times);
            int i = 0;
            if (times >= 0) {
                while (true) {
                    result.add(value);
                    if (i == times - 1) {
                        break;
                    }

                    ++i;
                }
            }

            return result;
        }
    }

    /**
     * Returns a new list with only the item at position replaced by value; a position outside the
     * list gives an unchanged copy.
     */
    public static final <T> List<T> replaceAt(List<? extends T> list, int position, T value) {
        List result = new ArrayList(list.size());
        int i = 0;
        Iterator iterator = ((Iterable) list).iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int index = i++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            result.add(index == position ? value : item);
        }

        return result;
    }
}
