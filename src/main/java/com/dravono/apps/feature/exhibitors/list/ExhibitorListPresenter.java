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

import net.pelvevik.androidcolocator.ac.h;
import net.pelvevik.androidcolocator.ac.i;
import net.pelvevik.androidcolocator.ui.t;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.dk.k;
import net.pelvevik.androidcolocator.auth.h2;
import net.pelvevik.androidcolocator.auth.w3;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.filter.g;
import net.pelvevik.androidcolocator.ri.o;
import net.pelvevik.androidcolocator.si.d;

/**
 * Presenter for a paged, filterable exhibitor list. Page responses also set grid mode, sort mode
 * and the filters shown. Call initialize before any page is loaded.
 */
public final class ExhibitorListPresenter extends FilterList<h, net.pelvevik.androidcolocator.sc.h<h>, Core_EventExhibitorListViewFilterInput> {

    private final Context context;
    private final net.pelvevik.androidcolocator.gh.a analytics;
    private final net.pelvevik.androidcolocator.ic.b bookmarkUseCase;
    private final net.pelvevik.androidcolocator.sc.h<h> listState;

    public String viewId;

    private boolean gridMode;

    /**
     * This is overwritten by every page response. It decides which branch mergeItems takes.
     */
    private boolean sortByName = true;

    /**
     * Filter values already sent to analytics. The list is never cleared and is not keyed by event
     * or view, so a value is reported at most once per presenter.
     */
    private final List<String> trackedFilterValues = new ArrayList<>();

    private boolean paginationEnabled;


    public ExhibitorListPresenter(Context context, net.pelvevik.androidcolocator.gh.a analytics,
            net.pelvevik.androidcolocator.ic.b bookmarkExhibitorUseCase) {
        super();
        this.context = context;
        this.analytics = analytics;
        this.bookmarkUseCase = bookmarkExhibitorUseCase;
        // Built once and returned unchanged by getInitialState.
        listState = new net.pelvevik.androidcolocator.sc.h<>(k.f(), false, null, 6, null);
    }

    @Override
    public o<net.pelvevik.androidcolocator.pb.a<h>> getNextPageObservable() {
        boolean includeFilters = !getFilterCommunicator().b().x0();
        h2 eventsRepository = getEventsRepository();
        String eventId = getEventIdOrNull();
        // canLoadNextPage allows a page only when the event id is non-null, so this check is
        // expected to pass.
        j.f(eventId);
        ExhibitorListPresenter presenter = this;

        // The loading flag is raised on subscribe and lowered in the finally step, so it also
        // clears on error or dispose. applyListData runs before mapExhibitorsPage, so grid mode
        // and filters are updated before the page items are built.
        o<net.pelvevik.androidcolocator.pb.a<h>> observable = eventsRepository.r0(eventId, getViewId(), getPageKey(),
                getSearchQuery(), getSelectedFilters(), includeFilters)
                .y(disposable -> onLoadingStarted(presenter, disposable))
                .t(() -> onLoadingFinished(presenter))
                .x(data -> applyListData(presenter, data))
                .X(data -> mapExhibitorsPage(presenter, data));
        j.g(observable, "eventsRepository.getExhibitors(eventId!!, viewId, nextCursor, search, filters, includeFilters)\n                .doOnSubscribe { filterCommunicator.isLoadingRelay.accept(true) }\n                .doFinally { filterCommunicator.isLoadingRelay.accept(false) }\n                .doOnNext { data ->\n                    isGrid = data.list.viewMode == Core_EventExhibitorListViewModeEnum.GRID\n\n                    data.list.filters\n                            ?.map { it.fragments.eventFilter }\n                            ?.let { onFilters(it) }\n\n                    eventTitle = data.eventConfig.title\n                }\n                .map { data ->\n                    val list = data.list.exhibitors\n                    val totalCount = list.totalCount\n                    val pageInfo = list.pageInfo.fragments.pageInfoBis\n                    val items = list.nodes.map {\n                        Exhibitor.from(it.fragments.basicExhibitorInfo) as Item\n                    }\n                    sortByName = data.list.exhibitorListSort == Core_EventExhibitorListViewSort.NAME\n                    Timber.d(\"SORT TYPE IN NEXT PAGE OBSERVABLE ${data.list.exhibitorListSort}\")\n\n                    pageInfo.toPaginatedListResponse(items, totalCount)\n                }");
        return observable;
    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();

        List<? extends h> items = getState().c();

        // Append loading placeholders unless they are already shown
        if (!(k.c0(items) instanceof i)) {
            // A refresh adds seven placeholder rows, while a further page adds only one at the
            // end.
            int countShimmer = isRefreshing() ? 7 : 1;
            items = k.e0(items, t.m(i.a, countShimmer));
        }

        // The refresh flag in the posted state mirrors isRefreshing at the moment the page starts.
        BaseEventViewModel.postState$default(this,
                new net.pelvevik.androidcolocator.sc.h<>(items, isRefreshing(), null, 4, null), null, 2, null);
    }

    @Override
    protected void submitItems(List<? extends h> items) {
        j.h(items, "items");
        BaseEventViewModel.postState$default(this,
                new net.pelvevik.androidcolocator.sc.h<>(items, false, null, 6, null), null, 2, null);
    }

    /**
     * Keeps the items already loaded and removes only the i placeholders, then posts the error
     * message so the list does not stay stuck in loading.
     */
    @Override
    protected void onPageError2(Throwable throwable) {
        j.h(throwable, "throwable");
        net.pelvevik.androidcolocator.xm.a.d(throwable, "Error fetching exhibitors next page");

        String message = getExceptionHandler().f(throwable);

        // Drop the loading placeholders
        List<h> items = new ArrayList<>();
        for (h item : getState().c()) {
            if (!(item instanceof i)) {
                items.add(item);
            }
        }

        BaseEventViewModel.postState$default(this,
                new net.pelvevik.androidcolocator.sc.h<>(items, false, message), null, 2, null);
    }

    @Override
    protected boolean canLoadNextPage() {
        // Stops paging until initialize has set an event id.
        return super.canLoadNextPage() && getEventIdOrNull() != null;
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();

        // Starts each subscription from a list built with the same arguments as the initial state,
        // so items from an earlier subscription are not shown.
        BaseEventViewModel.postState$default(this,
                new net.pelvevik.androidcolocator.sc.h<>(k.f(), false, null, 6, null), null, 2, null);

        o<ExhibitorBookmarked> observe = getEventsRepository().n0().a0(getSchedulerProvider().b());
        j.g(observe, "eventsRepository.exhibitorBookmarkedObservable\n                .observeOn(schedulerProvider.ioScheduler)");

        // Keeps the bookmark state of listed exhibitors in sync with changes made elsewhere
        final class BookmarkObserver extends net.pelvevik.androidcolocator.ok.k implements l {
            BookmarkObserver() {
                super(1);
            }

            /**
             * Looks only for ac.a items with a matching id. If the exhibitor is not in the current
             * list, the event is ignored. Otherwise a copy carrying the new bookmark flag goes
             * through replaceExhibitor.
             */
            public final void onBookmarked(ExhibitorBookmarked bookmarked) {
                Object match;
                Iterator iterator = ExhibitorListPresenter.this.getState().c().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    Object next = iterator.next();
                    h item = (h) next;
                    if (item instanceof net.pelvevik.androidcolocator.ac.a
                            && j.d(((net.pelvevik.androidcolocator.ac.a) item).n(), bookmarked.getExhibitorId())) {
                        match = next;
                        break;
                    }
                }
                net.pelvevik.androidcolocator.ac.a found = match instanceof net.pelvevik.androidcolocator.ac.a
                        ? (net.pelvevik.androidcolocator.ac.a) match : null;
                if (found == null) {
                    return;
                }
                ExhibitorListPresenter.replaceExhibitor(ExhibitorListPresenter.this,
                        net.pelvevik.androidcolocator.ac.a.e(found, null, null, null, null, null, null, null,
                                bookmarked.isBookmarked(), null, 383, null));
            }

            @Override
            public Object invoke(Object value) {
                onBookmarked((ExhibitorBookmarked) value);
                return x.a;
            }
        }
        net.pelvevik.androidcolocator.kj.c.l(observe, null, null, new BookmarkObserver(), 3, null);
    }

    @Override
    protected void saveSearch(String eventId, String query) {
        j.h(eventId, "eventId");
        j.h(query, "query");

        analytics.k(eventId, getViewId(), query);
    }

    @Override
    public net.pelvevik.androidcolocator.sc.h<h> getInitialState() {
        return this.listState;
    }

    /**
     * Throws if read before initialize or setViewId has run. Page loads and analytics both read
     * it.
     */
    public final String getViewId() {
        String str = this.viewId;
        if (str == null) {
            j.t("viewId");
            throw null;
        }
        return str;
    }

    /**
     * Sets everything paging depends on: event id, view id and the filter communicator. Call it
     * before subscribing or loading pages.
     */
    public final void initialize(String eventId, String viewId, g communicator) {
        j.h(eventId, "eventId");
        j.h(viewId, "viewId");
        j.h(communicator, "communicator");
        setEventId(eventId);
        setViewId(viewId);
        setFilterCommunicator(communicator);
    }

    /**
     * Rebuilds the whole list from the current and new items. Only ac.a items are kept from the
     * current list, so headers and placeholders from the previous merge are dropped and rebuilt.
     */
    @Override
    protected List<h> mergeItems(List<? extends h> current, List<? extends h> newItems) {
        j.h(current, "current");
        j.h(newItems, "new");
        List<h> result = new ArrayList<>();

        boolean byName = sortByName;

        net.pelvevik.androidcolocator.vk.h currentSequence = k.H(current);
        if (byName) {
            // In name mode every item is sorted by ExhibitorNameComparator. newItems must
            // therefore hold only ac.a items, or the comparator cast fails.
            k.x(result, kotlin.sequences.d.A(
                    kotlin.sequences.d.w(kotlin.sequences.d.n(currentSequence, ExhibitorFilterPredicate.INSTANCE), newItems),
                    new ExhibitorNameComparator<>()
            ));
        } else {
            net.pelvevik.androidcolocator.vk.h exhibitors = kotlin.sequences.d.l(
                    kotlin.sequences.d.w(kotlin.sequences.d.n(currentSequence, ExhibitorPredicate.INSTANCE), newItems),
                    ItemGroupKeyMapper.INSTANCE);

            // Group the exhibitors by their group name, keeping the order of first appearance
            Map<String, List<h>> grouped = new LinkedHashMap<>();
            for (Iterator iterator = exhibitors.iterator(); iterator.hasNext();) {
                h item = (h) iterator.next();
                // The group name may be null. All exhibitors without a group share the null key.
                String groupName = net.pelvevik.androidcolocator.bb.l.f(
                        ((net.pelvevik.androidcolocator.ac.a) item).j());
                List<h> group = grouped.get(groupName);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(groupName, group);
                }
                group.add(item);
            }

            // The "others" header appears only when there is more than one group. For example,
            // {"Hall A": 2, null: 3} gives header "Hall A", 2 rows, header "others", 3 rows.
            // {null: 5} gives 5 rows with no header. A single named group still gets its header.
            boolean hasGroups = grouped.size() > 1;
            for (Map.Entry<String, List<h>> entry : grouped.entrySet()) {
                String name = entry.getKey();
                List<h> items = entry.getValue();
                if (name != null) {
                    result.add(new net.pelvevik.androidcolocator.ac.g(name));
                } else if (hasGroups) {
                    String string = context.getString(R.string.common_others);
                    j.g(string, "context.getString(R.string.common_others)");
                    result.add(new net.pelvevik.androidcolocator.ac.g(string));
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
        j.h(filters, "filters");
        return new Core_EventExhibitorListViewFilterInput(null, net.pelvevik.androidcolocator.a4.l.c.c(filters), 1, null);
    }

    @Override
    protected boolean shouldThrottleState() {
        return this.paginationEnabled;
    }

    @Override
    protected void saveFilters(String eventId, Core_EventExhibitorListViewFilterInput filters) {
        j.h(eventId, "eventId");
        j.h(filters, "filters");
        // When the must list is null, nothing is reported.
        List<Core_EventFilterInInput> must = (List<Core_EventFilterInInput>) filters.getMustEventFiltersIn().a;
        if (must != null) {
            for (Core_EventFilterInInput filterInput : must) {
                for (String value : filterInput.getValues()) {
                    // Each filter value is reported only once
                    if (!this.trackedFilterValues.contains(value)) {
                        this.trackedFilterValues.add(value);
                        this.analytics.j(eventId, getViewId(), value);
                    }
                }
            }
        }
    }

    public final void setViewId(String str) {
        j.h(str, "<set-?>");
        this.viewId = str;
    }

    @Override
    public void onItemsInserted(int fromPosition, int itemCount) {

    }

    /**
     * Toggles the bookmark on the io scheduler. On success the returned exhibitor replaces the
     * listed one. On failure the error message is posted. The disposable is tracked so it is
     * cleared with the presenter.
     */
    public final void toggleBookmark(net.pelvevik.androidcolocator.ac.a exhibitor) {
        j.h(exhibitor, "exhibitor");

        final class ExhibitorUpdater extends net.pelvevik.androidcolocator.ok.i implements l {
            ExhibitorUpdater(ExhibitorListPresenter presenter) {
                super(1, presenter, ExhibitorListPresenter.class, "updateExhibitor",
                        "updateExhibitor(Lcom/dravono/apps/core/ui/adapter/exhibitor/Exhibitor;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                updateExhibitor2((net.pelvevik.androidcolocator.ac.a) value);
                return x.a;
            }

            public final void updateExhibitor2(net.pelvevik.androidcolocator.ac.a p0) {
                j.h(p0, "p0");
                ExhibitorListPresenter.replaceExhibitor((ExhibitorListPresenter) receiver, p0);
            }
        }
        ExhibitorUpdater updater = new ExhibitorUpdater(this);

        final class BookmarkErrorHandler extends net.pelvevik.androidcolocator.ok.i implements l {
            BookmarkErrorHandler(ExhibitorListPresenter presenter) {
                super(1, presenter, ExhibitorListPresenter.class, "onExhibitorBookmarkError", "onExhibitorBookmarkError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handleBookmarkError((Throwable) value);
                return x.a;
            }

            public final void handleBookmarkError(Throwable p0) {
                j.h(p0, "p0");
                ExhibitorListPresenter.onBookmarkError((ExhibitorListPresenter) receiver, p0);
            }
        }
        BookmarkErrorHandler errorHandler = new BookmarkErrorHandler(this);

        o<net.pelvevik.androidcolocator.ac.a> observable = bookmarkUseCase.b(exhibitor).m0(getSchedulerProvider().b());
        j.g(observable, "bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        trackDisposable(net.pelvevik.androidcolocator.kj.c.l(observable, errorHandler, null, updater, 2, null));
    }

    /**
     * Static bridge so the local handler classes can reach the private method.
     */
    public static final void onBookmarkError(ExhibitorListPresenter presenter, Throwable e) {
        presenter.onExhibitorBookmarkError(e);
    }

    /**
     * Static bridge so the local handler classes and the bookmark observer can reach
     * updateExhibitor.
     */
    public static final void replaceExhibitor(ExhibitorListPresenter presenter, net.pelvevik.androidcolocator.ac.a exhibitor) {
        presenter.updateExhibitor(exhibitor);
    }

    private static final void onLoadingStarted(ExhibitorListPresenter presenter, d disposable) {
        j.h(presenter, "this$0");
        presenter.getFilterCommunicator().g().d(Boolean.TRUE);
    }

    private static final void onLoadingFinished(ExhibitorListPresenter presenter) {
        j.h(presenter, "this$0");
        presenter.getFilterCommunicator().g().d(Boolean.FALSE);
    }

    /**
     * Grid mode follows each response. Filters are published only when the response carries them.
     * A null filter list keeps the ones already shown.
     */
    private static final void applyListData(ExhibitorListPresenter presenter, ExhibitorsListQuery.Data data) {
        j.h(presenter, "this$0");
        presenter.gridMode = data.getList().getViewMode() == Core_EventExhibitorListViewModeEnum.GRID;

        List<ExhibitorsListQuery.Filter> filters = data.getList().getFilters();
        if (filters != null) {
            List<EventFilter> eventFilters = new ArrayList<>(k.q(filters, 10));
            for (ExhibitorsListQuery.Filter filter : filters) {
                EventFilter eventFilter = filter.getFragments().getEventFilter();
                eventFilters.add(eventFilter);
            }

            presenter.publishFilters(eventFilters);
        }

        data.getEventConfig().getTitle();
    }

    /**
     * Builds one page from the response nodes and total count. sortByName is set here from every
     * page, so the merge mode follows the latest response.
     */
    private static final net.pelvevik.androidcolocator.pb.a<h> mapExhibitorsPage(ExhibitorListPresenter presenter, ExhibitorsListQuery.Data data) {
        j.h(presenter, "this$0");
        ExhibitorsListQuery.Exhibitors exhibitor = data.getList().getExhibitors();
        int totalCount = exhibitor.getTotalCount();
        PageInfoBis pageInfo = exhibitor.getPageInfo().getFragments().getPageInfoBis();

        List<h> items = new ArrayList<>(k.q(exhibitor.getNodes(), 10));
        for (ExhibitorsListQuery.Node node : exhibitor.getNodes()) {
            items.add(net.pelvevik.androidcolocator.ac.a.e.a(node.getFragments().getBasicExhibitorInfo()));
        }

        presenter.sortByName = data.getList().getExhibitorListSort() == Core_EventExhibitorListViewSort.NAME;
        net.pelvevik.androidcolocator.xm.a.a(j.n("SORT TYPE IN NEXT PAGE OBSERVABLE ", data.getList().getExhibitorListSort()));

        return w3.i(pageInfo, items, totalCount);
    }

    /**
     * Keeps the current items and adds only the error message. The throwable is passed along with
     * the state.
     */
    private final void onExhibitorBookmarkError(Throwable e) {
        net.pelvevik.androidcolocator.xm.a.d(e, "Error bookmarking exhibitor");

        String message = getExceptionHandler().f(e);
        postState(net.pelvevik.androidcolocator.sc.h.i(getState(), null, false, message, 3, null), e);
    }

    private final void publishFilters(List<EventFilter> filters) {
        getFilterCommunicator().b().d(filters);
    }

    /**
     * Replaces every ac.a item whose id matches. Size and order stay the same. With no match the
     * same items are posted again.
     */
    private final void updateExhibitor(net.pelvevik.androidcolocator.ac.a exhibitor) {
        List<? extends h> items = getState().c();

        // Swap in the updated exhibitor, matched by id
        List<h> updated = new ArrayList<>(items.size());
        for (h item : items) {
            if (item instanceof net.pelvevik.androidcolocator.ac.a
                    && j.d(((net.pelvevik.androidcolocator.ac.a) item).n(), exhibitor.n())) {
                updated.add(exhibitor);
                continue;
            }
            updated.add(item);
        }

        BaseEventViewModel.postState$default(this,
                net.pelvevik.androidcolocator.sc.h.i(getState(), updated, false, null, 6, null), null, 2, null);
    }
}
