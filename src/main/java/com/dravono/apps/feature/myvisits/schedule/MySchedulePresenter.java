/*
 * Builds the My schedule list of one event for a paging list screen. getNextPageObservable loads
 * the whole agenda in one response and turns each entry into a ProgramItem or MeetingItem, and
 * submitItems stores them in entries. Every later change, such as a bookmark toggled, a meeting
 * accepted, declined or cancelled, or the past toggle switched, replaces entries or showPast and
 * then calls publish. publish rebuilds the visible rows from entries through rows at the current
 * time and posts them as a fresh state, so an error message lasts only until the next publish.
 * Server actions are subscribed on the IO scheduler, and the methods that replace entries are
 * synchronized.
 */
package com.dravono.apps.feature.myvisits.schedule;

import android.content.Context;

import com.dravono.apps.android.coreapi.MyScheduleQuery;
import com.dravono.apps.core.ui.base.list.PagingViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.schedule2.HeaderItem;
import net.pelvevik.androidcolocator.schedule2.MeetingItem;
import net.pelvevik.androidcolocator.schedule2.PastMeetingToggle;
import net.pelvevik.androidcolocator.schedule2.ProgramItem;
import net.pelvevik.androidcolocator.schedule2.ScheduleItem;
import net.pelvevik.androidcolocator.util.DateProvider;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * My schedule of one event (My visit, SCHEDULE tab): the sessions the user attends and the user's
 * booked meetings, in time order under one header per day. Entries already over are hidden until
 * the "show past" toggle (at the top, when there are any) is on.
 */
public final class MySchedulePresenter extends PagingViewModel<ScheduleItem, SimplePagingViewState<ScheduleItem>> {
    private final DateProvider dateProvider;
    private final MeetingActions meetingActions;
    private final BookmarkProgramUseCase bookmarkProgramUseCase;
    /**
     * Formats each day's header text in the default locale. rows compares these strings, so two
     * start times share a header exactly when they format alike.
     */
    private final DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("EEEE d MMMM");
    /**
     * The state before anything loads: no items and no error message.
     */
    private final SimplePagingViewState<ScheduleItem> initialState = new SimplePagingViewState<>(Collections.emptyList(), false, null);
    /** Sessions and meetings as loaded, before grouping and the past filter. */
    private List<ScheduleItem> entries = new ArrayList<>();
    /**
     * Starts false, so entries that have ended stay hidden until setShowPast(true).
     */
    private boolean showPast;

    public MySchedulePresenter(DateProvider dateProvider, MeetingActions meetingActions, BookmarkProgramUseCase bookmarkProgramUseCase, Context context) {
        Intrinsics.checkNotNullParameter(meetingActions, "meetingActions");
        Intrinsics.checkNotNullParameter(bookmarkProgramUseCase, "bookmarkProgramUseCase");
        this.dateProvider = dateProvider;
        this.meetingActions = meetingActions;
        this.bookmarkProgramUseCase = bookmarkProgramUseCase;
    }

    public final void reloadForEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Stores the event in the base view model, and getNextPageObservable reads it back through
        // getEventId.
        setEventId(eventId);
    }

    /** Where a person opened from the schedule comes from: this event. */
    public final String getNavigationSource() {
        return getEventIdOrNull();
    }

    @Override
    public SimplePagingViewState<ScheduleItem> getInitialState() {
        return initialState;
    }

    /** The agenda is one page: every session and meeting of the event at once. */
    @Override
    public Observable<CursorPaginatedResponse<ScheduleItem>> getNextPageObservable() {
        return getEventsRepository().getMySchedule(getEventId()).map(data -> {
            List<ScheduleItem> items = new ArrayList<>();
            // Each agenda entry yields at most one item: a session when it has program info,
            // otherwise a meeting from the user or exhibitor booking fragment. An entry with none
            // of the three is dropped.
            for (MyScheduleQuery.Agenda agenda : data.getAgenda()) {
                MyScheduleQuery.Agenda.Fragments f = agenda.getFragments();
                BookedMeeting meeting = null;
                if (f.getProgramBasicInfo() != null) {
                    items.add(new ProgramItem(Program.companion.fromBasicInfo(f.getProgramBasicInfo(), null)));
                } else if (f.getUserMeetingBooked() != null) {
                    meeting = BookedMeeting.from(f.getUserMeetingBooked());
                } else if (f.getExhibitorMeetingBooked() != null) {
                    meeting = BookedMeeting.from(f.getExhibitorMeetingBooked());
                }
                if (meeting != null) {
                    items.add(new MeetingItem(meeting));
                }
            }
            // items.size() is passed as the count because the whole agenda arrives in this single
            // response.
            return new CursorPaginatedResponse<>(false, false, null, null, items.size(), null, items);
        });
    }

    @Override
    protected synchronized void submitItems(List<? extends ScheduleItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Copies the list, so later edits replace entries instead of changing the caller's list.
        // publish(null) also clears any earlier action error.
        entries = new ArrayList<>(items);
        publish(null);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.d(throwable, "Error fetching my schedule");
        // copy$default with mask 3 keeps the first two fields of the current state, so the items
        // on screen stay while only the error message is set.
        postState(SimplePagingViewState.copy$default(getState(), null, false, getExceptionHandler().messageFor(throwable), 3, null), throwable);
    }

    @Override
    public void onItemsInserted(int position, int itemCount) {
    }

    public final void setShowPast(boolean showPast) {
        this.showPast = showPast;
        // Re-runs rows on the stored entries without fetching again.
        publish(null);
    }

    /** The rows to show: the past toggle (when anything is over), then each day's header and entries. */
    final List<ScheduleItem> rows(ZonedDateTime now) {
        // Sorts a copy, so entries keeps its load order. Collections.sort is stable, so entries
        // with equal start times keep that order.
        List<ScheduleItem> sorted = new ArrayList<>(entries);
        Collections.sort(sorted, Comparator.comparing(ScheduleItem::getStartTime));
        List<ScheduleItem> rows = new ArrayList<>();
        boolean anyPast = false;
        String day = null;
        for (ScheduleItem item : sorted) {
            // An entry without an end time never counts as past. anyPast is set before the filter,
            // so the toggle still appears when every past entry is hidden.
            boolean past = item.getEndTime() != null && item.getEndTime().isBefore(now);
            anyPast |= past;
            if (past && !showPast) continue;
            String itemDay = dayFormatter.format(item.getStartTime());
            // Adds a header whenever the formatted day differs from the last shown row's day.
            // Because the list is sorted, each day gets one header.
            if (!itemDay.equals(day)) {
                rows.add(new HeaderItem(itemDay));
                day = itemDay;
            }
            rows.add(item);
        }
        // Example: A runs 09:00–10:00 Monday, B starts 14:00 Monday, C starts 10:00 Tuesday, now
        // is Monday 12:00 and showPast is false. A is past and skipped, so the rows are Monday
        // header, B, Tuesday header, C, and the toggle goes in front for five rows.
        if (anyPast) rows.add(0, new PastMeetingToggle(showPast));
        return rows;
    }

    private void publish(String errorMessage) {
        // Uses the time of this call, so an entry that ends while the screen is open moves to past
        // only on the next publish.
        postState(new SimplePagingViewState<>(rows(ZonedDateTime.now()), false, errorMessage), null);
    }

    public final void toggleBookmark(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // On success onProgramUpdated replaces the matching session. On failure the list is kept
        // and onActionError shows a message.
        trackDisposable(bookmarkProgramUseCase.toggleBookmark(program).subscribeOn(getSchedulerProvider().getIoScheduler())
                .subscribe(this::onProgramUpdated, this::onActionError));
    }

    public final void acceptMeeting(BookedMeeting meeting) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        trackDisposable(meetingActions.acceptMeeting(meeting).subscribeOn(getSchedulerProvider().getIoScheduler())
                .subscribe(this::onMeetingUpdated, this::onActionError));
    }

    /** A declined meeting leaves the schedule. */
    public final void declineMeeting(BookedMeeting meeting) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        trackDisposable(meetingActions.declineMeeting(meeting).subscribeOn(getSchedulerProvider().getIoScheduler())
                .subscribe(m -> { }, this::onActionError, () -> removeMeeting(meeting.getId())));
    }

    /** Called once the actions sheet cancelled the meeting on the server: it leaves the schedule. */
    public final void cancelMeetingById(String meetingId) {
        Intrinsics.checkNotNullParameter(meetingId, "meetingId");
        // Changes only the local list and makes no server call here.
        removeMeeting(meetingId);
    }

    private synchronized void onProgramUpdated(Program program) {
        List<ScheduleItem> updated = new ArrayList<>();
        for (ScheduleItem item : entries) {
            // Matches by program id. Every ProgramItem with that id is replaced, and all other
            // items are kept as they are.
            boolean same = item instanceof ProgramItem && Intrinsics.areEqual(((ProgramItem) item).getProgram().getId(), program.getId());
            updated.add(same ? new ProgramItem(program) : item);
        }
        entries = updated;
        publish(null);
    }

    private synchronized void onMeetingUpdated(BookedMeeting meeting) {
        List<ScheduleItem> updated = new ArrayList<>();
        for (ScheduleItem item : entries) {
            boolean same = item instanceof MeetingItem && Intrinsics.areEqual(((MeetingItem) item).getMeeting().getId(), meeting.getId());
            updated.add(same ? new MeetingItem(meeting) : item);
        }
        entries = updated;
        publish(null);
    }

    /**
     * Drops every MeetingItem whose meeting id equals meetingId. If none matches, the same list is
     * published again.
     */
    private synchronized void removeMeeting(String meetingId) {
        List<ScheduleItem> kept = new ArrayList<>();
        for (ScheduleItem item : entries) {
            if (!(item instanceof MeetingItem && Intrinsics.areEqual(((MeetingItem) item).getMeeting().getId(), meetingId))) kept.add(item);
        }
        entries = kept;
        publish(null);
    }

    private void onActionError(Throwable throwable) {
        Logger.d(throwable, "Error updating my schedule");
        // entries is left unchanged. The message goes out with the next state and is cleared by
        // the next publish with null.
        publish(getExceptionHandler().messageFor(throwable));
    }
}
