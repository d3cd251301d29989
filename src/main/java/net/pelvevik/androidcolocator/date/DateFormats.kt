package net.pelvevik.androidcolocator.date

import android.content.Context
import android.text.format.DateFormat
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds formatters from skeletons in the device locale. "T" in a skeleton stands for the time,
 * in 24-hour or 12-hour form as the device is set.
 */
object DateFormats {

    @JvmStatic
    fun getBestDateTimeFormatter(context: Context, skeleton: String): DateTimeFormatter {
        val locale = Locale.getDefault()
        val time = if (DateFormat.is24HourFormat(context)) "Hm" else "hm"
        val pattern = DateFormat.getBestDateTimePattern(locale, skeleton.replace("T", time))
        return DateTimeFormatter.ofPattern(pattern, locale)
    }

    @JvmStatic
    fun getTimeFormat(context: Context): DateTimeFormatter = getBestDateTimeFormatter(context, "T")
}
