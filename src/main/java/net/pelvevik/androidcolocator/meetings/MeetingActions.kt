package net.pelvevik.androidcolocator.meetings

import com.dravono.apps.android.coreapi.MyMeetingsQuery
import com.dravono.apps.android.coreapi.fragment.HostMeeting
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import net.pelvevik.androidcolocator.auth.EventRepository
import org.threeten.bp.LocalDate

/**
 * Answers and cancels booked meetings through the event repository. An accepted meeting comes
 * back as the server now holds it; a declined or cancelled one completes without a value.
 */
class MeetingActions(private val eventRepository: EventRepository) {

    /** Emits the confirmed meeting; what the server leaves out is kept from the given one. */
    fun acceptMeeting(meeting: BookedMeeting): Observable<BookedMeeting> =
        eventRepository.acceptMeeting(meeting.id)
            .map { data ->
                val accepted = data.meeting.fragments.userMeetingBooked?.let { BookedMeeting.from(it) }
                accepted?.copy(
                    event = accepted.event ?: meeting.event,
                    user = accepted.user ?: meeting.user,
                    exhibitor = accepted.exhibitor ?: meeting.exhibitor
                ) ?: meeting.copy(direction = null, status = MeetingStatus.CONFIRMED)
            }
            .toObservable()

    fun declineMeeting(meeting: BookedMeeting): Observable<BookedMeeting> =
        eventRepository.declineMeeting(meeting.id).toObservable()

    fun cancelMeeting(meeting: BookedMeeting): Observable<BookedMeeting> =
        eventRepository.cancelMeeting(meeting.id).toObservable()

    /** Cancels by id, for screens that only hold the id of the meeting. */
    fun cancelMeeting(meetingId: String): Completable = eventRepository.cancelMeeting(meetingId)

    /** The host's meeting slots of the event, booked or not, and the team's meetings link. */
    fun getMyMeetings(eventId: String): Observable<MyMeetingsQuery.Data> = eventRepository.getMyMeetings(eventId)

    /** Opens or closes one of the host's slots for booking. */
    fun setSlotAvailability(slotId: String, available: Boolean): Single<HostMeeting> =
        eventRepository.getHostMeeting(slotId, available)

    /** Opens or closes every slot the host has on that day. */
    fun setDayAvailability(eventId: String, day: LocalDate, available: Boolean): Single<List<HostMeeting>> =
        eventRepository.getHostMeetings(eventId, day, available)
}
