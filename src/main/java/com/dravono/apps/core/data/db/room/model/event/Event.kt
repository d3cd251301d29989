package com.dravono.apps.core.data.db.room.model.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravono.apps.android.coreapi.EventQuery
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import java.io.Serializable

/**
 * An event as stored in the app database. toggledTimezoneDisplay is the user's switch between the
 * event's and the device's timezone; isDefaultSetting says the device timezone is shown by
 * default, which is so for an event without a timezone of its own. Serializable because meeting
 * slots (meet.Slot) carry their event in navigation arguments.
 */
@Entity
data class Event(
    @PrimaryKey val id: String,
    val title: String,
    val type: EventType,
    val timezone: String?,
    val tabs: List<MyVisitTabType>,
    val isAdmin: Boolean,
    val isAttending: Boolean,
    val canRegister: Boolean,
    val registrationUrl: String?,
    val toggledTimezoneDisplay: Boolean = false,
    val isDefaultSetting: Boolean = timezone == null
) : Serializable {
    /** Dates of this event are shown in the device timezone. */
    val isDeviceTimezone: Boolean
        get() = toggledTimezoneDisplay != isDefaultSetting

    companion object {
        @JvmStatic
        fun from(info: EventBasicInfo): Event = Event(
            id = info.id,
            title = info.title,
            type = EventType.Companion.fromCoreType(info.type),
            timezone = info.timezone,
            tabs = info.contents.views
                .flatMap { it.fragments.myVisitEventView?.tabs.orEmpty() }
                .mapNotNull { MyVisitTabType.Companion.fromCoreTab(it) },
            isAdmin = info.userStatus?.isAdmin ?: false,
            isAttending = info.userStatus?.isAttending ?: false,
            canRegister = info.canRegister,
            registrationUrl = info.ticketUrl
        )

        @JvmStatic
        fun from(data: EventQuery.Data): Event {
            val event = data.core_event
            return Event(
                id = event.id,
                title = event.title,
                type = EventType.Companion.fromCoreType(event.type),
                timezone = event.timezone,
                tabs = event.contents.views
                    .flatMap { it.fragments.myVisitEventView?.tabs.orEmpty() }
                    .mapNotNull { MyVisitTabType.Companion.fromCoreTab(it) },
                isAdmin = event.userStatus?.isAdmin ?: false,
                isAttending = event.userStatus?.isAttending ?: false,
                canRegister = event.canRegister,
                registrationUrl = event.ticketUrl
            )
        }
    }
}
