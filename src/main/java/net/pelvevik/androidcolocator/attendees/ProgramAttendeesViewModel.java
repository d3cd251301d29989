/*
 * Fetches attendee pages of one session from the events repository and maps each page's
 * BasicEventPersonInfo items to PersonListItem, keeping the page's cursors and counts. The paging
 * base class asks for pages through getNextPageObservable, which uses its current page key. A
 * failed page keeps the items already shown and posts an error message.
 */
package net.pelvevik.androidcolocator.attendees;

import com.apollographql.apollo.api.Input;
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.ui.PersonMappers;

/**
 * Pages through the attendees of one session (ProgramAttendeesQuery), 20 at a time, each shown as
 * an event person. initialize must run before the first page.
 */
public final class ProgramAttendeesViewModel extends SimplePagingList<PersonListItem> {
    /**
     * Null until initialize sets it.
     */
    private String sessionId;

    /**
     * Sets both ids that every page request reads.
     */
    public final void initialize(String sessionId, String eventId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.sessionId = sessionId;
        setEventId(eventId);
    }

    @Override
    public Observable<CursorPaginatedResponse<PersonListItem>> getNextPageObservable() {
        // Calling getNextPageObservable before initialize throws
        // UninitializedPropertyAccessException here.
        if (sessionId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionId");
            throw null;
        }
        // Requests up to 20 items from the current page key; the two remaining inputs are left
        // absent.
        Core_CursorPaginationInput cursor = new Core_CursorPaginationInput(Input.optional(getPageKey()), Input.optional(20), Input.absent(), Input.absent());
        return getEventsRepository().getProgramAttendees(getEventId(), sessionId, cursor)
                .map(ProgramAttendeesViewModel::toPersons);
    }

    /**
     * Maps items one by one in their order, so an empty page gives an empty list; the cursors,
     * page flags and both counts are copied unchanged.
     */
    private static CursorPaginatedResponse<PersonListItem> toPersons(CursorPaginatedResponse<BasicEventPersonInfo> page) {
        List<PersonListItem> persons = new ArrayList<>(page.getItems().size());
        for (BasicEventPersonInfo info : page.getItems()) {
            persons.add(PersonMappers.toEventPerson(info));
        }
        return new CursorPaginatedResponse<>(page.getHasNextPage(), page.getHasPreviousPage(), page.getStartCursor(),
                page.getEndCursor(), page.getTotalCount(), page.getUnseenCount(), persons);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Logger.d(throwable, "Error fetching attendees next page");
        // Reposts the items already shown, so a failed page leaves the list intact, together with
        // the exception handler's message for the error.
        postState(new SimplePagingViewState<>(getState().getItems(), false, getExceptionHandler().messageFor(throwable)), null);
    }

    @Override
    public void onItemsInserted(int index, int count) {
    }
}
