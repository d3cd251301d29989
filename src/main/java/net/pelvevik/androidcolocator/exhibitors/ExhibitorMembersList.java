/*
 * Paged view model that lists the members of one exhibitor at an event. initExhibitorMembers must
 * run first to set the exhibitor and event ids. Each page of 50 people is fetched from the event
 * repository using the current page key, then mapped into PersonListItem rows. While a page loads,
 * DividerItem placeholders are appended. A page that arrives is merged and passed to submitItems,
 * which replaces the list. A page that fails has its placeholders stripped and the error message
 * recorded.
 */
package net.pelvevik.androidcolocator.exhibitors;

import java.util.ArrayList;
import java.util.List;

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.list.PagingViewModel;

import net.pelvevik.androidcolocator.auth.EventRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.DividerItem;
import net.pelvevik.androidcolocator.people.PersonListItem;
import io.reactivex.rxjava3.core.Observable;

public final class ExhibitorMembersList extends PagingViewModel<PersonListItem, SimplePagingViewState<PersonListItem>> {
    /**
     * Mask 6 asks for the defaults of the second and third constructor parameters, so the passed
     * false and null are not used.
     */
    private final SimplePagingViewState<PersonListItem> listState = new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null, 6, null);
    /**
     * Stays null until initExhibitorMembers; fetching a page before that throws.
     */
    private String exhibitorId;

    private static final CursorPaginatedResponse<PersonListItem> mapToPersonItems(CursorPaginatedResponse<BasicEventPersonInfo> page) {
        return page.mapItems(BasicPersonInfoMapper.INSTANCE);
    }

    @Override
    public Observable<CursorPaginatedResponse<PersonListItem>> getNextPageObservable() {
        EventRepository eventsRepository = getEventsRepository();
        String exhibitorId = this.exhibitorId;
        if (exhibitorId != null) {
            // Each call requests up to 50 people starting at the current page key.
            Observable<CursorPaginatedResponse<PersonListItem>> observable = eventsRepository.getExhibitorPersons(exhibitorId, getEventId(), getPageKey(), 50).map(page -> mapToPersonItems(page));
            Intrinsics.checkNotNullExpressionValue(observable, "eventsRepository.getExhibitorMembers(exhibitorId, requireEventId(), nextCursor, 50)\n                .map { it.map { basicUserInfo -> basicUserInfo.toEventPerson() as PersonListItem } }");
            return observable;
        }
        // Throws Kotlin's UninitializedPropertyAccessException naming exhibitorId.
        Intrinsics.throwUninitializedPropertyAccessException("exhibitorId");
        throw null;
    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        List<PersonListItem> items = ((SimplePagingViewState) getState()).getItems();
        // Appends placeholder items unless the list already ends with one.
        if (!(CollectionsKt.lastOrNull((List) items) instanceof DividerItem)) {
            // Example: a refresh shows 7 placeholder rows, while loading a further page appends a
            // single one after the existing rows.
            int placeholderCount = isRefreshing() ? 7 : 1;
            items = CollectionsKt.plus(items, java.util.Collections.nCopies(placeholderCount, DividerItem.INSTANCE));
        }
        // Mask 4 leaves the third parameter, the error, at its default.
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(items, isRefreshing(), null, 4, null), null, 2, null);
    }

    @Override
    protected void submitItems(List<? extends PersonListItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // The list given here fully replaces the shown items, and the refreshing flag is cleared.
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(list, false, null, 6, null), null, 2, null);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.d(throwable, "Error fetching members next page");
        String errorMessage = getExceptionHandler().messageFor(throwable);
        // Placeholders are filtered out so a failed load leaves only the rows that were already
        // fetched, next to the error message.
        Iterable iterable = ((SimplePagingViewState) getState()).getItems();
        ArrayList list = new ArrayList<>();
        for (Object item : iterable) {
            if (!(item instanceof DividerItem)) {
                list.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(list, false, errorMessage), null, 2, null);
    }

    @Override
    public void onItemsInserted(int positionStart, int itemCount) {
    }

    @Override
    public SimplePagingViewState<PersonListItem> getInitialState() {
        return this.listState;
    }

    public final void initExhibitorMembers(String exhibitorId, String eventId) {
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Only the first call takes effect; later calls, even with different ids, are ignored.
        if (this.exhibitorId == null) {
            this.exhibitorId = exhibitorId;
            setEventId(eventId);
        }
    }

    @Override
    protected List<PersonListItem> mergeItems(List<? extends PersonListItem> list, List<? extends PersonListItem> list2) {
        Intrinsics.checkNotNullParameter(list, "current");
        Intrinsics.checkNotNullParameter(list2, "new");
        // Drops SimpleUser items, appends the new page and removes duplicate ids.
        return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.distinctBy(kotlin.sequences.SequencesKt.plus(kotlin.sequences.SequencesKt.filter(CollectionsKt.asSequence(list), ItemTypeFilter.INSTANCE), list2), ItemIdMapper.INSTANCE));
    }
}
