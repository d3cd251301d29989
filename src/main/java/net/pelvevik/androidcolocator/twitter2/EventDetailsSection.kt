package net.pelvevik.androidcolocator.twitter2

import com.dravono.apps.core.data.db.room.model.event.Event
import org.threeten.bp.ZonedDateTime

/**
 * Dates, location and description of the event, with the stored event for its timezone settings.
 */
data class EventDetailsSection(
    val event: Event,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime?,
    val location: AddressSection?,
    val description: String?
) : EventSection(null)
