/*
 * Drives a paginated exhibitor list for one event view. getNextPageObservable asks the event
 * repository for a page, raises the shared loading relay around the request, records grid mode and
 * filter definitions from each response, and maps the nodes to Exhibitor items with cursor page
 * info. mergeItems either sorts all exhibitors by name or groups them under ExhibitorGroup
 * headers, following the sort flag that the most recently mapped page set. Bookmark changes, from
 * toggleBookmark or from the repository's bookmark stream, are applied by swapping the matching
 * exhibitor in the current state. initialize must run first, because page loading and analytics
 * read the event id, view id and filter communicator it sets.
 */
package com.dravono.apps.feature.exhibitors.list;

import com.dravono.apps.android.confex.R;
import android.content.Context;

import com.dravono.apps.android.coreapi.ExhibitorsListQuery;
import com.dravono.apps.android.coreapi.fragment.EventFilter;
import com.dravono.apps.android.coreapi.fragment.PageInfoBis;
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewModeEnum;
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewSort;
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput;
import com.dravono.apps.core.data.model.event.ExhibitorBookmarked;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.filter.FilterList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorGroup;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.exhibitor.LoadingItem;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.util.StringUtils;

/**
 * Holds ListItem state in a SimplePagingViewState and turns the selected filters into a
 * Core_EventExhibitorListViewFilterInput for the repository query.
 */
public final class ExhibitorListPresenter extends FilterList<ListItem, SimplePagingViewState<ListItem>, Core_EventExhibitorListViewFilterInput> {

    private final Context context;
    private final TrackingEventLogger analytics;
    private final ToggleBookmarkExhibitorUseCase bookmarkUseCase;
    private final SimplePagingViewState<ListItem> listState;

    /**
     * Set through initialize or setViewId. getViewId throws while this is still null.
     */
    public String viewId;

    private boolean gridMode;

    /**
     * Starts true, so merges before the first page has been mapped use the name-sorted branch.
     * mapExhibitorsPage then overwrites it with each page's sort type.
     */
    private boolean sortByName = true;

    /**
     * Filter values already sent to analytics by saveFilters. The list lives as long as the
     * presenter, so a value that is deselected and chosen again is not logged a second time.
     */
    private final List<String> trackedFilterValues = new ArrayList<>();

    private boolean paginationEnabled;

    /**
     * The current bookmark-stream subscription, kept so that a later subscribeToUpdates can
     * dispose it before subscribing again.
     */
    private Disposable bookmarkDisposable;


    public ExhibitorListPresenter(Context context, TrackingEventLogger analytics,
            ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase) {
        super();
        this.context = context;
        this.analytics = analytics;
        this.bookmarkUseCase = bookmarkExhibitorUseCase;
        // The empty, non-refreshing state returned by getInitialState.
        listState = new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null, 6, null);
    }

    @Override
    public Observable<CursorPaginatedResponse<ListItem>> getNextPageObservable() {
        // includeFilters is true only while the filters relay holds no value. Filter definitions
        // are therefore requested until applyListData has pushed a list through publishFilters.
        boolean includeFilters = !getFilterCommunicator().getFiltersRelay().hasValue();
        EventRepository eventsRepository = getEventsRepository();
        String eventId = getEventIdOrNull();
        // Throws if initialize has not set an event id. canLoadNextPage checks the same value so
        // that paging is not started without one.
        Intrinsics.checkNotNull(eventId);
        ExhibitorListPresenter presenter = this;

        // doOnNext runs before map for each response, so grid mode and filters are applied before
        // the items are built. doFinally clears the loading flag on completion, error or disposal
        // alike.
        Observable<CursorPaginatedResponse<ListItem>> observable = eventsRepository.getExhibitorsList(eventId, getViewId(), getPageKey(),
                getSearchQuery(), getSelectedFilters(), includeFilters)
                .doOnSubscribe(disposable -> onLoadingStarted(presenter, disposable))
                .doFinally(() -> onLoadingFinished(presenter))
                .doOnNext(data -> applyListData(presenter, data))
                .map(data -> mapExhibitorsPage(presenter, data));
        Intrinsics.checkNotNullExpressionValue(observable, "eventsRepository.getExhibitors(eventId!!, viewId, nextCursor, search, filters, includeFilters)\n                .doOnSubscribe { filterCommunicator.isLoadingRelay.accept(true) }\n                .doFinally { filterCommunicator.isLoadingRelay.accept(false) }\n                .doOnNext { data ->\n                    isGrid = data.list.viewMode == Core_EventExhibitorListViewModeEnum.GRID\n\n                    data.list.filters\n                            ?.map { it.fragments.eventFilter }\n                            ?.let { onFilters(it) }\n\n                    eventTitle = data.eventConfig.title\n                }\n                .map { data ->\n                    val list = data.list.exhibitors\n                    val totalCount = list.totalCount\n                    val pageInfo = list.pageInfo.fragments.pageInfoBis\n                    val items = list.nodes.map {\n                        Exhibitor.from(it.fragments.basicExhibitorInfo) as Item\n                    }\n                    sortByName = data.list.exhibitorListSort == Core_EventExhibitorListViewSort.NAME\n                    Timber.d(\"SORT TYPE IN NEXT PAGE OBSERVABLE ${data.list.exhibitorListSort}\")\n\n                    pageInfo.toPaginatedListResponse(items, totalCount)\n                }");
        return observable;
    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();

        List<? extends ListItem> items = getState().getItems();

        // Append loading placeholders unless they are already shown
        if (!(CollectionsKt.lastOrNull(items) instanceof LoadingItem)) {
            // A refresh shows seven shimmer placeholders, for example when an empty list is
            // reloaded. A following page appends a single placeholder after the items already
            // loaded.
            int countShimmer = isRefreshing() ? 7 : 1;
            items = CollectionsKt.plus(items, java.util.Collections.nCopies(countShimmer, LoadingItem.INSTANCE));
        }

        // Posts the items, placeholders included, and carries the current refreshing flag into the
        // state.
        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(items, isRefreshing(), null, 4, null), null, 2, null);
    }

    @Override
    protected void submitItems(List<? extends ListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Posts the merged items as the new state, with refreshing cleared and no error message.
        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(items, false, null, 6, null), null, 2, null);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Items that are already loaded stay visible. Only the placeholders are removed, and the
        // handler's user-facing message is attached to the state.
        Logger.error(throwable, "Error fetching exhibitors next page");

        String message = getExceptionHandler().messageFor(throwable);

        // Drop the loading placeholders
        List<ListItem> items = new ArrayList<>();
        for (ListItem item : getState().getItems()) {
            if (!(item instanceof LoadingItem)) {
                items.add(item);
            }
        }

        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(items, false, message), null, 2, null);
    }

    @Override
    protected boolean canLoadNextPage() {
        // Paging also requires an event id, which prevents the checkNotNull in
        // getNextPageObservable from throwing.
        return super.canLoadNextPage() && getEventIdOrNull() != null;
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();

        // Clears the list to an empty, non-refreshing state before the bookmark subscription is
        // made.
        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null, 6, null), null, 2, null);

        // Bookmark events are delivered on the io scheduler before onBookmarked scans the state.
        Observable<ExhibitorBookmarked> observe = getEventsRepository().observeExhibitorBookmarks().observeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(observe, "eventsRepository.exhibitorBookmarkedObservable\n                .observeOn(schedulerProvider.ioScheduler)");

        // Keeps the bookmark state of listed exhibitors in sync with changes made elsewhere
        final class BookmarkObserver extends Lambda implements Function1 {
            BookmarkObserver() {
                super(1);
            }

            /**
             * Looks only for Exhibitor items with a matching id. If the exhibitor is not in the current
             * list, the event is ignored. Otherwise a copy carrying the new bookmark flag goes
             * through replaceExhibitor.
             */
            public final void onBookmarked(ExhibitorBookmarked bookmarked) {
                Object match;
                // Linear scan that stops at the first Exhibitor whose id equals the event's
                // exhibitor id. Headers and loading items are skipped.
                Iterator iterator = ExhibitorListPresenter.this.getState().getItems().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    Object next = iterator.next();
                    ListItem item = (ListItem) next;
                    if (item instanceof Exhibitor
                            && Intrinsics.areEqual(((Exhibitor) item).getId(), bookmarked.getExhibitorId())) {
                        match = next;
                        break;
                    }
                }
                Exhibitor found = match instanceof Exhibitor
                        ? (Exhibitor) match : null;
                if (found == null) {
                    return;
                }
                ExhibitorListPresenter.replaceExhibitor(ExhibitorListPresenter.this,
                        Exhibitor.copy$default(found, null, null, null, null, null, null, null,
                                bookmarked.isBookmarked(), null, 383, null));
            }

            @Override
            public Object invoke(Object value) {
                onBookmarked((ExhibitorBookmarked) value);
                return Unit.INSTANCE;
            }
        }
        // Disposing the previous subscription keeps repeated subscribeToUpdates calls from
        // stacking several observers on the same stream.
        if (bookmarkDisposable != null) {
            bookmarkDisposable.dispose();
        }
        // Stream errors go to onUnhandledError and completion does nothing. Each event runs
        // BookmarkObserver.invoke.
        bookmarkDisposable = SubscribersKt.subscribeBy(observe, ExhibitorListPresenter::onUnhandledError, () -> Unit.INSTANCE, new BookmarkObserver());
        trackDisposable(bookmarkDisposable);
    }

    @Override
    protected void saveSearch(String eventId, String query) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(query, "query");

        // Logs the search query together with the event id and view id, so viewId must already be
        // set.
        analytics.logExhibitorsViewQuery(eventId, getViewId(), query);
    }

    @Override
    public SimplePagingViewState<ListItem> getInitialState() {
        return this.listState;
    }

    /**
     * Returns viewId or throws an uninitialized-property exception. The throw null after the call
     * is never reached.
     */
    public final String getViewId() {
        String id = this.viewId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewId");
            throw null;
        }
        return id;
    }

    /**
     * Sets event id, view id and filter communicator, in that order. Call this before loading
     * pages, saving searches or filters, or toggling bookmarks, all of which read these values.
     */
    public final void initialize(String eventId, String viewId, FilterCommunicator communicator) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(communicator, "communicator");
        setEventId(eventId);
        setViewId(viewId);
        setFilterCommunicator(communicator);
    }

    /**
     * Rebuilds the whole list from the current and new items. Only Exhibitor items are kept from the
     * current list, so headers and placeholders from the previous merge are dropped and rebuilt.
     */
    @Override
    protected List<ListItem> mergeItems(List<? extends ListItem> current, List<? extends ListItem> newItems) {
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(newItems, "new");
        List<ListItem> result = new ArrayList<>();

        // Reads the flag once, so the whole merge follows a single mode.
        boolean byName = sortByName;

        kotlin.sequences.Sequence currentSequence = CollectionsKt.asSequence(current);
        if (byName) {
            // In name mode every item is sorted by ExhibitorNameComparator. newItems must
            // therefore hold only Exhibitor items, or the comparator cast fails.
            CollectionsKt.addAll(result, kotlin.sequences.SequencesKt.sortedWith(
                    kotlin.sequences.SequencesKt.plus(kotlin.sequences.SequencesKt.filter(currentSequence, ExhibitorFilterPredicate.INSTANCE), newItems),
                    new ExhibitorNameComparator<>()
            ));
        } else {
            // distinctBy keeps the first item for each id. If a new page repeats an exhibitor that
            // the current list already has, the current copy stays and the new one is dropped.
            kotlin.sequences.Sequence exhibitors = kotlin.sequences.SequencesKt.distinctBy(
                    kotlin.sequences.SequencesKt.plus(kotlin.sequences.SequencesKt.filter(currentSequence, ExhibitorPredicate.INSTANCE), newItems),
                    ItemGroupKeyMapper.INSTANCE);

            // Group the exhibitors by their group name, keeping the order of first appearance
            Map<String, List<ListItem>> grouped = new LinkedHashMap<>();
            for (Iterator iterator = exhibitors.iterator(); iterator.hasNext();) {
                ListItem item = (ListItem) iterator.next();
                // Every item is cast to Exhibitor here, so newItems may hold only exhibitors.
                // Exhibitors whose group name nullIfEmpty maps to null share the null key.
                String groupName = StringUtils.nullIfEmpty(
                        ((Exhibitor) item).getGroupName());
                List<ListItem> group = grouped.get(groupName);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(groupName, group);
                }
                group.add(item);
            }

            // Headers for ungrouped exhibitors appear only when there are at least two keys. For
            // keys {"Hall A", null} the output is a "Hall A" header with its items, then an
            // "Others" header with its items. A lone null key gets no header.
            boolean hasGroups = grouped.size() > 1;
            for (Map.Entry<String, List<ListItem>> entry : grouped.entrySet()) {
                String name = entry.getKey();
                List<ListItem> items = entry.getValue();
                if (name != null) {
                    result.add(new ExhibitorGroup(name));
                } else if (hasGroups) {
                    // The "Others" header sits where the null group first appeared in iteration
                    // order, which is not necessarily last.
                    String othersTitle = context.getString(R.string.common_others);
                    Intrinsics.checkNotNullExpressionValue(othersTitle, "context.getString(R.string.common_others)");
                    result.add(new ExhibitorGroup(othersTitle));
                }
                result.addAll(items);
            }
        }
        return result;
    }

    public final boolean isGridView() {
        return gridMode;
    }

    @Override
    protected Core_EventExhibitorListViewFilterInput mapSelectedFilters(List<Core_EventFilterInInput> filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        // The first input field is left absent. The selected filters go into the second field as
        // an optional value.
        return new Core_EventExhibitorListViewFilterInput(com.apollographql.apollo.api.Input.absent(), com.apollographql.apollo.api.Input.optional(filters));
    }

    @Override
    protected boolean shouldThrottleState() {
        return this.paginationEnabled;
    }

    @Override
    protected void saveFilters(String eventId, Core_EventExhibitorListViewFilterInput filters) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(filters, "filters");
        // A filter input without must-filters logs nothing.
        List<Core_EventFilterInInput> must = filters.getMustEventFiltersIn().value;
        if (must != null) {
            for (Core_EventFilterInInput filterInput : must) {
                for (String value : filterInput.getValues()) {
                    // Each filter value is reported only once
                    if (!this.trackedFilterValues.contains(value)) {
                        this.trackedFilterValues.add(value);
                        this.analytics.logExhibitorsViewFilter(eventId, getViewId(), value);
                    }
                }
            }
        }
    }

    public final void setViewId(String viewId) {
        Intrinsics.checkNotNullParameter(viewId, "<set-?>");
        this.viewId = viewId;
    }

    @Override
    public void onItemsInserted(int fromPosition, int itemCount) {

    }

    /**
     * Toggles the bookmark on the io scheduler. The exhibitor that the use case emits replaces the
     * entry with the same id through replaceExhibitor, and an error goes to onBookmarkError.
     */
    public final void toggleBookmark(Exhibitor exhibitor) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");

        // Function object whose invoke forwards each emitted Exhibitor to replaceExhibitor on the
        // presenter held as receiver.
        final class ExhibitorUpdater extends FunctionReferenceImpl implements Function1 {
            ExhibitorUpdater(ExhibitorListPresenter presenter) {
                super(1, presenter, ExhibitorListPresenter.class, "updateExhibitor",
                        "updateExhibitor(Lcom/dravono/apps/core/ui/adapter/exhibitor/Exhibitor;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                updateExhibitor2((Exhibitor) value);
                return Unit.INSTANCE;
            }

            public final void updateExhibitor2(Exhibitor p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                ExhibitorListPresenter.replaceExhibitor((ExhibitorListPresenter) receiver, p0);
            }
        }
        ExhibitorUpdater updater = new ExhibitorUpdater(this);

        // Function object whose invoke forwards the error to onBookmarkError on the presenter held
        // as receiver.
        final class BookmarkErrorHandler extends FunctionReferenceImpl implements Function1 {
            BookmarkErrorHandler(ExhibitorListPresenter presenter) {
                super(1, presenter, ExhibitorListPresenter.class, "onExhibitorBookmarkError", "onExhibitorBookmarkError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handleBookmarkError((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void handleBookmarkError(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                ExhibitorListPresenter.onBookmarkError((ExhibitorListPresenter) receiver, p0);
            }
        }
        BookmarkErrorHandler errorHandler = new BookmarkErrorHandler(this);

        Observable<Exhibitor> observable = bookmarkUseCase.toggleExhibitorBookmark(exhibitor).subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(observable, "bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        // The subscription is tracked so that it is disposed together with the presenter's other
        // subscriptions.
        trackDisposable(SubscribersKt.subscribeBy(observable, errorHandler, () -> Unit.INSTANCE, updater));
    }

    /**
     * Static bridge that lets the nested function classes reach the private
     * onExhibitorBookmarkError.
     */
    public static final void onBookmarkError(ExhibitorListPresenter presenter, Throwable e) {
        presenter.onExhibitorBookmarkError(e);
    }

    /**
     * Static bridge to the private updateExhibitor, used by both the bookmark stream observer and
     * toggleBookmark.
     */
    public static final void replaceExhibitor(ExhibitorListPresenter presenter, Exhibitor exhibitor) {
        presenter.updateExhibitor(exhibitor);
    }

    /** What subscribeBy does with an error nobody handles. */
    private static Unit onUnhandledError(Throwable error) {
        // Wraps the error in OnErrorNotImplementedException and passes it to the global RxJava
        // error handler instead of dropping it.
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        return Unit.INSTANCE;
    }

    /**
     * Marks the filter communicator as loading when the page request is subscribed.
     */
    private static final void onLoadingStarted(ExhibitorListPresenter presenter, Disposable disposable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getFilterCommunicator().getIsLoadingRelay().accept(Boolean.TRUE);
    }

    /**
     * Clears the loading flag on the shared relay.
     */
    private static final void onLoadingFinished(ExhibitorListPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getFilterCommunicator().getIsLoadingRelay().accept(Boolean.FALSE);
    }

    private static final void applyListData(ExhibitorListPresenter presenter, ExhibitorsListQuery.Data data) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // isGridView returns this value. Any view mode other than GRID gives the list layout.
        presenter.gridMode = data.getList().getViewMode() == Core_EventExhibitorListViewModeEnum.GRID;

        List<ExhibitorsListQuery.Filter> filters = data.getList().getFilters();
        if (filters != null) {
            // Pre-sized to the number of filters, then filled with each filter's eventFilter
            // fragment in the same order.
            List<EventFilter> eventFilters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
            for (ExhibitorsListQuery.Filter filter : filters) {
                EventFilter eventFilter = filter.getFragments().getEventFilter();
                eventFilters.add(eventFilter);
            }

            // Pushing to the relay gives it a value, so later page requests pass includeFilters as
            // false.
            presenter.publishFilters(eventFilters);
        }

        data.getEventConfig().getTitle();
    }

    private static final CursorPaginatedResponse<ListItem> mapExhibitorsPage(ExhibitorListPresenter presenter, ExhibitorsListQuery.Data data) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ExhibitorsListQuery.Exhibitors exhibitor = data.getList().getExhibitors();
        // totalCount and the page info travel with the mapped items into toBisPageResult, which
        // builds the cursor-paginated response.
        int totalCount = exhibitor.getTotalCount();
        PageInfoBis pageInfo = exhibitor.getPageInfo().getFragments().getPageInfoBis();

        List<ListItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exhibitor.getNodes(), 10));
        for (ExhibitorsListQuery.Node node : exhibitor.getNodes()) {
            items.add(Exhibitor.Companion.from(node.getFragments().getBasicExhibitorInfo()));
        }

        // Only the NAME sort selects the name-sorted merge. Every other sort value, null included,
        // selects the grouped merge.
        presenter.sortByName = data.getList().getExhibitorListSort() == Core_EventExhibitorListViewSort.NAME;
        Logger.d(Intrinsics.stringPlus("SORT TYPE IN NEXT PAGE OBSERVABLE ", data.getList().getExhibitorListSort()));

        return TaskExtensionsKt.toBisPageResult(pageInfo, items, totalCount);
    }

    private final void onExhibitorBookmarkError(Throwable e) {
        Logger.error(e, "Error bookmarking exhibitor");

        String message = getExceptionHandler().messageFor(e);
        // Keeps the current items and sets the error message. The throwable is also handed to
        // postState.
        postState(SimplePagingViewState.copy$default(getState(), null, false, message, 3, null), e);
    }

    private final void publishFilters(List<EventFilter> filters) {
        // Emits the filter definitions to the shared filters relay of the communicator.
        getFilterCommunicator().getFiltersRelay().accept(filters);
    }

    /**
     * Replaces every Exhibitor item whose id matches. Size and order stay the same. With no match the
     * same items are posted again.
     */
    private final void updateExhibitor(Exhibitor exhibitor) {
        List<? extends ListItem> items = getState().getItems();

        // Swap in the updated exhibitor, matched by id
        List<ListItem> updated = new ArrayList<>(items.size());
        for (ListItem item : items) {
            if (item instanceof Exhibitor
                    && Intrinsics.areEqual(((Exhibitor) item).getId(), exhibitor.getId())) {
                updated.add(exhibitor);
                continue;
            }
            updated.add(item);
        }

        // Posts the rebuilt list with refreshing cleared and no error message.
        BaseEventViewModel.postStateDefault(this,
                SimplePagingViewState.copy$default(getState(), updated, false, null, 6, null), null, 2, null);
    }
}
