/*
 * Turns column values into nullable strings for Room and back, with null mapping to null both
 * ways; the DAOs call these when they bind and read rows. Enums are read back with valueOf, so a
 * stored name that is no longer in the enum throws IllegalArgumentException.
 */
package net.pelvevik.androidcolocator.converters

import net.pelvevik.androidcolocator.contacts.ConnectionStatus
import net.pelvevik.androidcolocator.contacts.ContactType
import org.json.JSONArray
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Column conversions of the app's Room tables: enums by name, dates as ISO-8601 text with their
 * offset and zone, string lists as JSON arrays.
 */
object Converters {

    @JvmStatic
    fun fromStatus(status: ConnectionStatus?): String? = status?.name

    @JvmStatic
    fun toStatus(value: String?): ConnectionStatus? = value?.let { ConnectionStatus.valueOf(it) }

    @JvmStatic
    fun fromContactType(type: ContactType?): String? = type?.name

    @JvmStatic
    fun toContactType(value: String?): ContactType? = value?.let { ContactType.valueOf(it) }

    @JvmStatic
    fun fromTimestamp(date: ZonedDateTime?): String? = date?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)

    @JvmStatic
    fun toTimestamp(value: String?): ZonedDateTime? =
        value?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) }

    /**
     * A list holding x and y is stored as the JSON text ["x","y"] and an empty list as [], so an
     * empty list and null stay distinct.
     */
    @JvmStatic
    fun fromStringList(list: List<String>?): String? = list?.let { JSONArray(it).toString() }

    @JvmStatic
    fun toStringList(value: String?): List<String>? = value?.let { json ->
        val array = JSONArray(json)
        List(array.length()) { array.getString(it) }
    }
}
