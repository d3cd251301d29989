/*
 * Keeps a paged list in step with a FilterCommunicator by pushing each loaded page's total count
 * to it and taking filter and search changes back from it. On the first refresh it subscribes once
 * to both streams. Filter selections are debounced and mapped, stored as the selected filters, and
 * saved for the current event. Search changes update the query, and final ones are saved.
 * setFilterCommunicator must be called before the first refresh or page load, because
 * getFilterCommunicator throws until then.
 */
package com.dravono.apps.core.ui.base.filter;

import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput;
import com.dravono.apps.core.ui.base.list.PagingViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.util.StringUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.paging.PagingViewState;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;

public abstract class FilterList<ITEM, S extends PagingViewState<ITEM>, F> extends PagingViewModel<ITEM, S> {

    public FilterCommunicator filterCommunicator;

    private List<? extends F> selectedFilters = CollectionsKt.emptyList();
    private String searchQuery;
    private String lastSearch;
    /**
     * Set in subscribeToFilters and never cleared here, so the subscriptions are made once per
     * instance, on the first refresh.
     */
    private boolean subscribed;

    @Override
    protected void onNextPageLoaded(CursorPaginatedResponse<ITEM> prev,
            CursorPaginatedResponse<ITEM> curr) {
        super.onNextPageLoaded(prev, curr);
        // Every listener of getTotalCountRelay() gets the count from the page just loaded, not the
        // previous one.
        getFilterCommunicator().getTotalCountRelay().accept(curr.getTotalCount());
    }

    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();
        if (!subscribed) {
            subscribeToFilters();
        }
    }

    private void subscribeToFilters() {
        // Set before subscribing, so a refresh started from inside a subscription cannot subscribe
        // a second time.
        subscribed = true;

        // debounce keeps only the last selection of a burst: three changes 100 ms apart give one
        // mapSelectedFilters and one applyFilters call, 250 ms after the last change. With no
        // scheduler given, debounce emits on RxJava's computation scheduler, so both calls run
        // there.
        Observable<F> filterObservable = getFilterCommunicator()
                .getSelectedFilterInputs()
                .debounce(250L, TimeUnit.MILLISECONDS)
                .map(this::mapSelectedFilters);

        trackDisposable(filterObservable.subscribe(
                newFilters -> {
                    applyFilters(newFilters);
                }
        ));

        // subscribe to filter's search changes
        Observable<FilterCommunicator.Search> searchObservable = getFilterCommunicator().getSearchRelay()
                .distinctUntilChanged();

        // distinctUntilChanged drops a Search equal to the one before it. There is no debounce
        // here, so every distinct search reaches onSearch.
        trackDisposable(searchObservable.subscribe(
                search -> {
                    onSearch(search);
                }
        ));
    }

    private void onSearch(final FilterCommunicator.Search search) {
        // Blank and null queries both become null, so a query of "  " clears the search just as an
        // empty one does.
        String query = StringUtils.nullIfBlank(search.getQuery());
        // The query is applied before the event check, so search still narrows the list when there
        // is no event; only saving needs one.
        setSearchQuery(query);

        String eventId = getEventIdOrNull();
        if (eventId == null) {
            return;
        }

        // Saving needs search.isFinal() to be true, a non-null query, and a query different from the
        // last saved one, so the same query is never saved twice in a row.
        if (search.isFinal()
                && query != null
                && !Intrinsics.areEqual(query, lastSearch)
        ) {
            // lastSearch is updated before saving: final "abc" followed by final "abc" saves once,
            // while "abc", then "abd", then "abc" saves three times.
            lastSearch = query;
            saveSearch(eventId, query);
        }
    }

    // throws when the communicator has not been set yet
    public final FilterCommunicator getFilterCommunicator() {
        FilterCommunicator communicator = filterCommunicator;
        if (communicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterCommunicator");
            throw null;
        }
        return communicator;
    }

    public final void setFilterCommunicator(FilterCommunicator filterCommunicator) {
        // Null is rejected, so once set the communicator cannot be cleared.
        Intrinsics.checkNotNullParameter(filterCommunicator, "<set-?>");
        this.filterCommunicator = filterCommunicator;
    }

    public final List<F> getSelectedFilters() {
        return (List<F>) selectedFilters;
    }

    public final void setSelectedFilters(List<? extends F> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        selectedFilters = value;
        // Unlike setSearchQuery, this calls onAction on every assignment, even when the list is
        // unchanged.
        onAction();
    }

    public final String getSearchQuery() {
        return searchQuery;
    }

    protected final void setSearchQuery(String query) {
        // An unchanged query returns early, so repeated identical searches cause no reload.
        if (Intrinsics.areEqual(query, searchQuery)) {
            return;
        }
        this.searchQuery = query;
        onAction();
    }

    protected abstract F mapSelectedFilters(List<Core_EventFilterInInput> selected);

    protected void applyFilters(F newFilters) {
        Intrinsics.checkNotNullParameter(newFilters, "newFilters");
        // The mapped value replaces the whole selection as a one-element list; it does not add to
        // it.
        setSelectedFilters(CollectionsKt.listOf(newFilters));

        // Filters take effect even with no event; only saving is skipped.
        String eventId = getEventIdOrNull();
        if (eventId != null) {
            saveFilters(eventId, newFilters);
        }
    }

    protected abstract void saveFilters(String eventId, F newFilters);

    protected abstract void saveSearch(String eventId, String query);

}
