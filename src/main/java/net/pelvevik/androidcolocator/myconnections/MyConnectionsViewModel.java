/*
 * Loads the user's connections for an event one page at a time from ContactRepository and maps
 * each entry to a PersonListItem through PersonMapper. loadForEvent must set the event id before
 * pages are requested. While a page loads, DividerItem placeholders are appended to the list: five
 * during a refresh, one otherwise. When the page arrives, mergeItems removes the placeholders.
 * When loading fails, onPageError removes them and posts the error message instead.
 */
package net.pelvevik.androidcolocator.myconnections;

import java.util.ArrayList;
import java.util.List;

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.DividerItem;
import net.pelvevik.androidcolocator.people.PersonListItem;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.ui.TimeFormatter;

public final class MyConnectionsViewModel extends SimplePagingList<PersonListItem> {

    private final ContactRepository userRepository;

    public MyConnectionsViewModel(ContactRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    private static CursorPaginatedResponse mapToPersons(CursorPaginatedResponse cursorPaginatedResponse) {
        // Converts every item on the page with the shared PersonMapper instance.
        return cursorPaginatedResponse.mapItems(PersonMapper.instance);
    }

    @Override
    public Observable<CursorPaginatedResponse<PersonListItem>> getNextPageObservable() {
        // Requests the page identified by the current event id and page key, then maps its items
        // to list items.
        Observable<CursorPaginatedResponse<BasicEventPersonInfo>> connectionsObservable = this.userRepository.getMyEventConnections(getEventId(), getPageKey());
        Observable<CursorPaginatedResponse<PersonListItem>> cursorPaginatedResponseObservable = connectionsObservable.map(MyConnectionsViewModel::mapToPersons);
        Intrinsics.checkNotNullExpressionValue(cursorPaginatedResponseObservable, "userRepository.getMyEventConnections(requireEventId(), nextCursor)\n                    .map {\n                        it.map { item -> item.toEventPerson() as PersonItem }\n                    }");
        return cursorPaginatedResponseObservable;
    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        List<? extends PersonListItem> items = ((SimplePagingViewState)getState()).getItems();

        // Append placeholder items unless the list already ends with one.
        if (!(CollectionsKt.lastOrNull(items) instanceof DividerItem)) {
            int dividers = isRefreshing() ? 5 : 1;
            items = CollectionsKt.plus(items, TimeFormatter.repeatValue((PersonListItem)DividerItem.INSTANCE, dividers));
        }

        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<>(items, isRefreshing(), null, 4, null), null, 2, null);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.d(throwable, "Error fetching my connections!");
        String errorMessage = getExceptionHandler().messageFor(throwable);
        // Keeps only the real items and posts them with refreshing set to false and the handler's
        // message. For example, [A, Divider] becomes [A].
        Iterable items = ((SimplePagingViewState)getState()).getItems();
        ArrayList keptItems = new ArrayList();
        for (Object item : items) {
            if (!((PersonListItem)item instanceof DividerItem)) {
                keptItems.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(keptItems, false, errorMessage), null, 2, null);
    }

    @Override
    public void onItemsInserted(int position, int itemCount) {
    }

    public final void loadForEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Paging reads the id stored here through getEventId, so this call has to come before the
        // first page is requested.
        setEventId(eventId);
    }

    @Override
    protected List<PersonListItem> mergeItems(List<? extends PersonListItem> current, List<? extends PersonListItem> added) {
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(added, "new");
        // Every DividerItem is removed from whatever super.mergeItems returns. For example, a
        // merge that yields [A, Divider, B] becomes [A, B].
        Iterable merged = super.mergeItems(current, added);
        ArrayList kept = new ArrayList();
        for (Object item : merged) {
            if (!((PersonListItem)item instanceof DividerItem)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
