package net.pelvevik.androidcolocator.meetings

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.dravono.apps.android.coreapi.fragment.ExhibitorMeeting
import com.dravono.apps.android.coreapi.fragment.ExhibitorMeetingBooked
import com.dravono.apps.android.coreapi.fragment.ExhibitorMeetingBooking
import com.dravono.apps.android.coreapi.fragment.HostMeeting
import com.dravono.apps.android.coreapi.fragment.MeetingPlace
import com.dravono.apps.android.coreapi.fragment.UserMeeting
import com.dravono.apps.android.coreapi.fragment.UserMeetingBooked
import com.dravono.apps.android.coreapi.fragment.UserMeetingBooking
import com.dravono.apps.core.data.db.room.model.event.Event
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.forms.model.Person
import net.pelvevik.androidcolocator.graphql2.toDateTime
import net.pelvevik.androidcolocator.ui.PersonMappers
import org.threeten.bp.ZonedDateTime

/**
 * A meeting slot the user has booked, or a meeting request waiting for an answer: its time and
 * place, the person and/or exhibitor it is with, and the event it belongs to. A pending request
 * has a direction; its status follows it unless given.
 */
data class BookedMeeting(
    val id: String,
    val beginsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val event: Event?,
    val location: String?,
    val user: Person?,
    val exhibitor: Exhibitor?,
    val direction: MeetingDirection? = null,
    val status: MeetingStatus = MeetingStatus.from(direction),
    val isVirtual: Boolean = false
) {
    /** The start, under the name schedule rows read it. */
    val startTime: ZonedDateTime
        get() = beginsAt

    /** The start, under the name the profile reads it. */
    val startsAt: ZonedDateTime
        get() = beginsAt

    companion object {

        /** Null when the slot has no booking or its status is unknown. */
        @JvmStatic
        fun from(meeting: UserMeeting): BookedMeeting? =
            meeting.booking?.fragments?.userMeetingBooking
                ?.let { fromUserBooking(meeting.id, meeting.starts, meeting.ends, it) }

        /** Null when the status is unknown. */
        @JvmStatic
        fun from(meeting: UserMeetingBooked): BookedMeeting? =
            fromUserBooking(meeting.id, meeting.starts, meeting.ends, meeting.booking.fragments.userMeetingBooking)

        /** Null when the status is unknown. */
        @JvmStatic
        fun from(meeting: ExhibitorMeetingBooked): BookedMeeting? =
            fromExhibitorBooking(
                meeting.id, meeting.starts, meeting.ends,
                meeting.booking.fragments.exhibitorMeetingBooking
            )

        /** Null for a host slot nobody booked, or whose status is unknown. */
        @JvmStatic
        fun from(meeting: HostMeeting): BookedMeeting? {
            val booking = meeting.booking?.fragments ?: return null
            booking.userMeetingBooking?.let { return fromUserBooking(meeting.id, meeting.starts, meeting.ends, it) }
            booking.exhibitorMeetingBooking?.let {
                return fromExhibitorBooking(meeting.id, meeting.starts, meeting.ends, it)
            }
            return null
        }

        /** Null when the slot has no booking or its status is unknown. */
        @JvmStatic
        fun fromExhibitorMeeting(meeting: ExhibitorMeeting): BookedMeeting? =
            meeting.booking?.fragments?.exhibitorMeetingBooking
                ?.let { fromExhibitorBooking(meeting.id, meeting.starts, meeting.ends, it) }

        private fun fromUserBooking(
            id: String,
            starts: String,
            ends: String,
            booking: UserMeetingBooking
        ): BookedMeeting? {
            val status = MeetingStatus.from(booking.status) ?: return null
            val person = booking.withPerson?.fragments?.basicEventPersonInfo
            val user = booking.withUser?.fragments?.basicUserInfo
            val place = booking.place?.fragments?.meetingPlace
            return BookedMeeting(
                id,
                starts.toDateTime(),
                ends.toDateTime(),
                person?.let { Event.from(it.event.fragments.eventBasicInfo) },
                place?.let(::placeLabel),
                toPerson(person, user),
                null,
                status.direction,
                status,
                place?.isVirtual ?: false
            )
        }

        private fun fromExhibitorBooking(
            id: String,
            starts: String,
            ends: String,
            booking: ExhibitorMeetingBooking
        ): BookedMeeting? {
            val status = MeetingStatus.from(booking.status) ?: return null
            val exhibitorInfo = booking.exhibitor.fragments.basicExhibitorInfo
            val place = booking.place?.fragments?.meetingPlace
            return BookedMeeting(
                id,
                starts.toDateTime(),
                ends.toDateTime(),
                Event.from(exhibitorInfo.event.fragments.eventBasicInfo),
                place?.let(::placeLabel),
                toPerson(
                    booking.assignedPerson?.fragments?.basicEventPersonInfo,
                    booking.assignedUser?.fragments?.basicUserInfo
                ),
                Exhibitor.from(exhibitorInfo),
                status.direction,
                status,
                place?.isVirtual ?: false
            )
        }

        /** The event person is preferred: it knows the event; the plain user is the fallback. */
        private fun toPerson(person: BasicEventPersonInfo?, user: BasicUserInfo?): Person? =
            person?.let { PersonMappers.toEventPerson(it) } ?: user?.let { PersonMappers.toUserItem(it) }

        /** "Hall A • Table 3" with a group, else just "Table 3". */
        private fun placeLabel(place: MeetingPlace): String =
            place.group?.let { "$it • ${place.name}" } ?: place.name
    }
}
