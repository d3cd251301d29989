package com.dravono.apps.feature.myvisits.meet.meeting

import com.dravono.apps.android.coreapi.fragment.HostMeeting
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.ui.base.list.PagingViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.auth.AppConfigRepository
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter
import net.pelvevik.androidcolocator.date.DatePattern
import net.pelvevik.androidcolocator.graphql2.toDateTime
import net.pelvevik.androidcolocator.helpers.AppStateManager
import net.pelvevik.androidcolocator.meetings.BookedMeeting
import net.pelvevik.androidcolocator.meetings.MeetingActions
import net.pelvevik.androidcolocator.meetings.MeetingStatus
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import net.pelvevik.androidcolocator.schedule.HeaderItem
import net.pelvevik.androidcolocator.schedule.MeetingSlot
import net.pelvevik.androidcolocator.schedule.MeetingWrapper
import net.pelvevik.androidcolocator.schedule.MyMeetingsViewState
import net.pelvevik.androidcolocator.schedule.ScheduleItem

/**
 * The host's meeting slots of one event, by day: booked meetings, and free slots the host can open
 * or close one by one or a whole day at once. Free slots can be hidden; the choice is kept in the
 * preferences. Answers and cancellations go through MeetingActions and reload the list.
 */
class MyMeetingsViewModel(
    private val app: AppStateManager,
    private val configRepository: AppConfigRepository,
    private val preferences: PreferencesManager,
    private val meetingActions: MeetingActions,
    private val timeFormatter: AdjustedDateFormatter
) : PagingViewModel<ScheduleItem, MyMeetingsViewState>() {

    private var hostMeetings: List<HostMeeting> = emptyList()
    private var meetingsUrl: String? = null

    /** Free slots are left out of the list while this is set. */
    var hideEmptySlots: Boolean
        get() = preferences.myMeetingsHideEmptySlots
        set(value) {
            preferences.myMeetingsHideEmptySlots = value
            postItems()
        }

    /** The event whose meetings are listed; set before the first load. */
    fun selectEvent(eventId: String) {
        setEventId(eventId)
    }

    override fun getInitialState(): MyMeetingsViewState = MyMeetingsViewState(emptyList(), null, 0, false, null)

    override fun getNextPageObservable(): Observable<CursorPaginatedResponse<ScheduleItem>> =
        meetingActions.getMyMeetings(eventId).map { data ->
            hostMeetings = data.meetings.map { it.fragments.hostMeeting }
            meetingsUrl = data.core_myExhibitor?.meetingsUrl
            val items = buildItems()
            CursorPaginatedResponse(false, false, null, null, items.size, null, items)
        }

    override fun onPageError(t: Throwable) {
        postState(state.copy(state.items, state.meetingsUrl, state.meetingsCount, false, exceptionHandler.messageFor(t)), null)
    }

    override fun submitItems(items: List<ScheduleItem>) {
        postState(MyMeetingsViewState(items, meetingsUrl, pendingCount(), isRefreshing, null), null)
    }

    override fun onItemsInserted(index: Int, count: Int) {}

    fun toggleSlotAvailability(slot: MeetingSlot) {
        trackDisposable(
            meetingActions.setSlotAvailability(slot.id, !slot.isAvailable)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(onError = ::onActionError, onSuccess = { updated ->
                    hostMeetings = hostMeetings.map { if (it.id == updated.id) updated else it }
                    postItems()
                })
        )
    }

    /** A day whose free slots are all open gets them all closed; otherwise all are opened. */
    fun toggleDayAvailability(day: HeaderItem) {
        trackDisposable(
            meetingActions.setDayAvailability(eventId, day.day, day.isAvailable != true)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(onError = ::onActionError, onSuccess = { onAction() })
        )
    }

    fun acceptMeeting(meeting: BookedMeeting) = reloadAfter(meetingActions.acceptMeeting(meeting).ignoreElements())

    fun declineMeeting(meeting: BookedMeeting) = reloadAfter(meetingActions.declineMeeting(meeting).ignoreElements())

    fun cancelMeetingById(meetingId: String) = reloadAfter(meetingActions.cancelMeeting(meetingId))

    private fun reloadAfter(action: Completable) {
        trackDisposable(
            action.subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(onError = ::onActionError, onComplete = { onAction() })
        )
    }

    private fun onActionError(error: Throwable) {
        postState(state.copy(state.items, state.meetingsUrl, state.meetingsCount, false, exceptionHandler.messageFor(error)), null)
    }

    private fun postItems() {
        postState(MyMeetingsViewState(buildItems(), meetingsUrl, pendingCount(), false, null), null)
    }

    /** Requests other people sent to the host that still wait for an answer. */
    private fun pendingCount(): Int =
        hostMeetings.count { BookedMeeting.from(it)?.status == MeetingStatus.RECEIVED }

    /**
     * One header per day in start order, then that day's meetings and slots. A day header offers
     * the whole-day toggle only when the day has free slots: isAvailable is true when all of them
     * are open. A day left with nothing to show gets no header.
     */
    private fun buildItems(): List<ScheduleItem> {
        val formatter = timeFormatter.withAuto()
        return hostMeetings
            .sortedBy { it.starts.toDateTime() }
            .groupBy { it.starts.toDateTime().toLocalDate() }
            .flatMap { (day, meetings) ->
                val freeSlots = meetings.filter { it.booking == null }
                val rows = meetings.mapNotNull { meeting ->
                    val booked = BookedMeeting.from(meeting)
                    when {
                        booked != null -> MeetingWrapper(booked)
                        meeting.booking != null || hideEmptySlots -> null
                        else -> MeetingSlot(meeting.id, meeting.starts.toDateTime(), meeting.ends.toDateTime(), meeting.isAvailable)
                    }
                }
                if (rows.isEmpty()) {
                    emptyList()
                } else {
                    val title = formatter.formatWithFormat(meetings.first().starts.toDateTime(), DatePattern.DATE_FULL)
                    val allOpen = if (freeSlots.isEmpty() || hideEmptySlots) null else freeSlots.all { it.isAvailable }
                    listOf(HeaderItem(title, day, allOpen)) + rows
                }
            }
    }
}
