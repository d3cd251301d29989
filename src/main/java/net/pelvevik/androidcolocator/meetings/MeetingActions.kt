package net.pelvevik.androidcolocator.meetings

import io.reactivex.rxjava3.core.Observable
import net.pelvevik.androidcolocator.auth.EventRepository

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
}
