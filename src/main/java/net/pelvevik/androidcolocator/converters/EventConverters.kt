package net.pelvevik.androidcolocator.converters

import com.dravono.apps.core.data.db.room.model.event.EventType
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType

/**
 * Column conversions of the event table: the type by name, the tabs as their names joined by
 * commas.
 */
object EventConverters {

    @JvmStatic
    fun fromEventType(type: EventType?): String? = type?.name

    @JvmStatic
    fun toEventType(value: String?): EventType? = value?.let { EventType.valueOf(it) }

    @JvmStatic
    fun fromTabs(tabs: List<MyVisitTabType>?): String? = tabs?.joinToString(",") { it.name }

    @JvmStatic
    fun toTabs(value: String?): List<MyVisitTabType>? =
        value?.split(",")?.filter { it.isNotEmpty() }?.map { MyVisitTabType.valueOf(it) }
}
