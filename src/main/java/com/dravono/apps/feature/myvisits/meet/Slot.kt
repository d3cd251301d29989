/*
 * An immutable, serializable value that pairs an event and a meeting id with a start and end time
 * and its places.
 */
package com.dravono.apps.feature.myvisits.meet

import androidx.annotation.Keep
import com.dravono.apps.core.data.db.room.model.event.Event
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

@Keep
data class Slot(
    val event: Event,
    val meetingId: String,
    val beginsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val places: List<Place>
) : Serializable
