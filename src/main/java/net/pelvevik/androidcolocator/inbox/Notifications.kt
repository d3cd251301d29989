package net.pelvevik.androidcolocator.inbox

import com.dravono.apps.core.data.db.room.model.event.Event
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.forms.model.Person
import net.pelvevik.androidcolocator.requests.MeetingDetails
import org.threeten.bp.ZonedDateTime
import java.io.Serializable

/** The session a session activity is about. */
data class PlanningDetails(
    val id: String,
    val name: String,
    val start: ZonedDateTime,
    val event: Event?
) : Serializable

/** Whether a received meeting request still waits for an answer. */
data class PendingStatus(val isPending: Boolean)

/** The exhibitor an organiser's activity points to. */
data class ExhibitorInfo(
    val id: String,
    val eventId: String,
    val name: String,
    val subtitle: String?,
    val logoUrl: String?
)

/** A connection accepted, declined or made by a scan, with the other person. */
data class ConnectionNotification(
    override val id: String,
    override val sentAt: ZonedDateTime,
    override val seen: Boolean,
    override val headerRes: Int,
    override val detailsRes: Int,
    val user: Person
) : ResourceActivity {
    override fun withSeen(seen: Boolean) = copy(seen = seen)
}

/** A meeting booked, answered, cancelled or about to start, with a person or an exhibitor. */
data class MeetingNotification(
    override val id: String,
    override val sentAt: ZonedDateTime,
    override val seen: Boolean,
    override val headerRes: Int,
    override val detailsRes: Int,
    val user: Person?,
    val action: MeetingDetails,
    override val event: Event?,
    val exhibitorInfo: Exhibitor?,
    val isWebinar: Boolean,
    val pendingStatus: PendingStatus?
) : ResourceActivity, EventNotification {
    override fun withSeen(seen: Boolean) = copy(seen = seen)
}

/** A reminder that a bookmarked session starts soon. */
data class PlanningReminderActivity(
    override val id: String,
    override val sentAt: ZonedDateTime,
    override val seen: Boolean,
    override val headerRes: Int,
    override val detailsRes: Int,
    override val session: PlanningDetails
) : ResourceActivity, SessionNotification {
    override fun withSeen(seen: Boolean) = copy(seen = seen)
}

/** An invitation to rate a session, with the grade and comment already given, if any. */
data class SessionRatingNotification(
    override val id: String,
    override val sentAt: ZonedDateTime,
    override val seen: Boolean,
    override val headerRes: Int,
    override val detailsRes: Int,
    override val session: PlanningDetails,
    val grade: Float?,
    val comment: String?,
    val isLoading: Boolean = false
) : ResourceActivity, SessionNotification {
    override fun withSeen(seen: Boolean) = copy(seen = seen)
}

/** An organiser's message about an event. */
data class CustomEventNotification(
    override val id: String,
    override val sentAt: ZonedDateTime,
    override val seen: Boolean,
    override val title: String,
    override val message: String,
    override val event: Event
) : CustomActivity, EventNotification {
    override fun withSeen(seen: Boolean) = copy(seen = seen)
}

/** An organiser's message about a session. */
data class PlanningNotification(
    override val id: String,
    override val sentAt: ZonedDateTime,
    override val seen: Boolean,
    override val title: String,
    override val message: String,
    override val session: PlanningDetails
) : CustomActivity, SessionNotification {
    override fun withSeen(seen: Boolean) = copy(seen = seen)
}

/** An organiser's message about an exhibitor. */
data class ExhibitorNotification(
    override val id: String,
    override val sentAt: ZonedDateTime,
    override val seen: Boolean,
    override val title: String,
    override val message: String,
    val exhibitor: ExhibitorInfo
) : CustomActivity {
    override fun withSeen(seen: Boolean) = copy(seen = seen)
}
