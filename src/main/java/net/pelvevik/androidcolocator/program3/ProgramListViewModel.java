/*
 * Paged list of program aggregations for one view of one event, built on FilterList. init must run
 * first, because loading, search logging and filter logging read the viewId, eventId and
 * FilterCommunicator it sets, and a missing viewId throws. Each page request fetches program list
 * info for the current search query and selected filters. It then publishes the event name and
 * filter list to the communicator and turns the navigation entries into date or text aggregations
 * that arrive as one response. The summed size becomes totalCount, which is published after the
 * page loads. Each refresh rebuilds myVisitsConfig from the cached event.
 */
package net.pelvevik.androidcolocator.program3;

import com.dravono.apps.android.coreapi.ProgramListInfoQuery;
import com.dravono.apps.android.coreapi.fragment.Aggregation;
import com.dravono.apps.android.coreapi.fragment.EventFilter;
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput;
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewFilterInput;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.apollographql.apollo.api.Input;
import com.dravono.apps.core.ui.base.filter.FilterList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.aggregation.AggregationDefault;
import net.pelvevik.androidcolocator.aggregation.DateAggregation;
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation;
import net.pelvevik.androidcolocator.aggregation.TextAggregation;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.auth.EventRepository;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import com.jakewharton.rxrelay3.BehaviorRelay;

public final class ProgramListViewModel
        extends FilterList<ProgramAggregation, SimplePagingViewState<ProgramAggregation>, Core_EventPlanningListViewFilterInput> {
    /**
     * Null until init; every read that needs it throws UninitializedPropertyAccessException while
     * it is unset.
     */
    private String viewId;
    /**
     * Sum of the navigation sizes in the last response, or 0 when the response had no navigation;
     * it can exceed the number of items shown, because entries with neither a date nor a text
     * still count.
     */
    private int totalCount;
    /**
     * No code in this class assigns it, so shouldThrottleState always returns false.
     */
    private boolean shouldThrottleState;
    /**
     * Rebuilt at every refresh start; null before the first refresh and whenever the cached event
     * has no usable tabs.
     */
    private MyVisitsConfig myVisitsConfig;
    private final TrackingEventLogger analytics;
    private final SimplePagingViewState<ProgramAggregation> initialState;
    /**
     * Empty until the first response supplies the event title.
     */
    private String eventName;
    /**
     * Every distinct filter value passed to saveFilters so far; values are only ever added, so
     * each one is logged at most once per view model.
     */
    private final List<String> selectedFilters;

    public ProgramListViewModel(TrackingEventLogger analytics) {
        super();
        this.analytics = analytics;
        initialState = new SimplePagingViewState<>(null, false, null, 7, null);
        eventName = "";
        selectedFilters = new ArrayList<>();
    }

    /**
     * Runs through doOnNext before the response is mapped. The filters keep their response order;
     * collectionSizeOrDefault sizes the list from the collection size, or 10 when the source is
     * not a Collection.
     */
    private static void onProgramInfoLoaded(ProgramListViewModel viewModel, ProgramListInfoQuery.Data data) {
        viewModel.setEventName(data.getEventConfig().getTitle());
        Iterable filters = data.getData().getFilters();
        Collection<EventFilter> eventFilters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
        for (ProgramListInfoQuery.Filter filter : (Iterable<ProgramListInfoQuery.Filter>) filters) {
            eventFilters.add(filter.getFragments().getEventFilter());
        }
        ((BehaviorRelay) viewModel.getFilterCommunicator().getFiltersRelay()).accept(eventFilters);
    }

    /**
     * Makes two passes over the navigation list. The first sums the sizes into totalCount, so
     * sizes 3, 5 and 2 give 10. The second maps each entry to a DateAggregation when it has a
     * non-null date, otherwise to a TextAggregation when it has a non-null text, and skips it when
     * it has neither.
     */
    private static CursorPaginatedResponse buildNavigation(ProgramListViewModel viewModel, ProgramListInfoQuery.Data data) {
        Iterable navigation = data.getData().getNavigation();
        int total;
        if (navigation == null) {
            total = 0;
        } else {
            Collection<Integer> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(navigation, 10));
            for (ProgramListInfoQuery.Navigation item : (Iterable<ProgramListInfoQuery.Navigation>) navigation) {
                sizes.add(item.getFragments().getAggregation().getSize());
            }
            total = CollectionsKt.sumOfInt(sizes);
        }
        viewModel.totalCount = total;
        Iterable navigationItems = data.getData().getNavigation();
        List aggregations = null;
        if (navigationItems != null) {
            ArrayList mapped = new ArrayList<>();
            for (ProgramListInfoQuery.Navigation item : (Iterable<ProgramListInfoQuery.Navigation>) navigationItems) {
                String aggregationId = item.getFragments().getAggregation().getAggregationId();
                Aggregation.AsCore_AggregationDateValue dateValue = item.getFragments()
                        .getAggregation().getValue().getAsCore_AggregationDateValue();
                String date;
                ProgramAggregation aggregation;
                // The date check runs first, so an entry that carries both a date and a text
                // becomes a DateAggregation.
                if (dateValue != null && (date = dateValue.getDate()) != null) {
                    aggregation = new DateAggregation(aggregationId, GraphQlExtensionsKt.parseOffsetDateTime(date));
                } else {
                    Aggregation.AsCore_AggregationTextValue textValue = item.getFragments()
                            .getAggregation().getValue().getAsCore_AggregationTextValue();
                    if (textValue != null) {
                        String text = textValue.getText();
                        if (text != null) {
                            aggregation = new TextAggregation(aggregationId, text);
                        } else {
                            aggregation = null;
                        }
                    } else {
                        aggregation = null;
                    }
                }
                if (aggregation != null) {
                    mapped.add(aggregation);
                }
            }
            aggregations = mapped;
        }
        // A null navigation list yields the single AggregationDefault item, while an empty but
        // non-null list yields no items.
        List result = aggregations == null
                ? CollectionsKt.listOf(AggregationDefault.INSTANCE) : aggregations;
        // The whole result goes out as one response whose count argument equals the list size.
        return new CursorPaginatedResponse(false, false, null, null, result.size(), null, result);
    }

    @Override
    public Observable<CursorPaginatedResponse<ProgramAggregation>> getNextPageObservable() {
        EventRepository repository = getEventsRepository();
        String id = viewId;
        // Without init, this read throws before any request starts.
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewId");
            throw null;
        }
        String eventId = getEventId();
        // Throws if no event id has been set.
        Intrinsics.checkNotNull(eventId);
        // The lambdas below receive viewModel explicitly. The loading flag is set true on each
        // subscription, and doFinally clears it on completion, error or disposal, so a cancelled
        // load does not leave it true.
        ProgramListViewModel viewModel = this;
        // doOnNext runs before map, so the event name and filters are updated before the items are
        // built.
        // The filter sheet counts the results once the list has said whether it is loading.
        Observable observable = repository.getProgramListInfo(id, eventId, getSearchQuery(), getSelectedFilters())
                .doOnSubscribe(disposable -> getFilterCommunicator().getIsLoadingRelay().accept(true))
                .doFinally(() -> getFilterCommunicator().getIsLoadingRelay().accept(false))
                .doOnNext(data -> onProgramInfoLoaded(viewModel, data))
                .map(data -> buildNavigation(viewModel, data));
        return observable;
    }

    @Override
    protected void submitItems(List<? extends ProgramAggregation> items) {
        // Posts a state holding the merged items with the flag false and no error message.
        postState(new SimplePagingViewState<>(items, false, null, 6, null), null);
    }

    @Override
    protected void onNextPageLoaded(CursorPaginatedResponse<ProgramAggregation> prev,
            CursorPaginatedResponse<ProgramAggregation> curr) {
        // super runs first, so the base class handles the page before the count is published;
        // totalCount was set when buildNavigation mapped this response.
        super.onNextPageLoaded(prev, curr);
        getFilterCommunicator().getTotalCountRelay().accept(totalCount);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        // Keeps the items already shown and adds the message from the exception handler, so a
        // failed page does not clear the list.
        Logger.d(throwable, "Error fetching members next page");
        String errorMessage = getExceptionHandler().messageFor(throwable);
        postState(new SimplePagingViewState<>(((SimplePagingViewState) getState()).getItems(), false, errorMessage), null);
    }

    @Override
    protected void onRefreshStart() {
        // super runs first. Next, myVisitsConfig is rebuilt from the repository's cached event,
        // which needs a non-null eventId. Last, a state with no items and the flag true is posted.
        super.onRefreshStart();
        EventRepository repository = getEventsRepository();
        String eventId = getEventId();
        Intrinsics.checkNotNull(eventId);
        Event event = repository.getCachedEvent(eventId);
        MyVisitsConfig config;
        List tabs;
        List nonEmptyTabs;
        // The config is null when the cached event is missing, when its tabs are null, or when
        // StringUtils.nullIfEmptyCollection returns null for them.
        if (event != null && (tabs = event.getTabs()) != null
                && (nonEmptyTabs = StringUtils.nullIfEmptyCollection(tabs)) != null) {
            config = new MyVisitsConfig(nonEmptyTabs);
        } else {
            config = null;
        }
        myVisitsConfig = config;
        postState(new SimplePagingViewState<>(null, true, null, 5, null), null);
    }

    @Override
    public void onItemsInserted(int index, int count) {
    }

    @Override
    protected void saveSearch(String eventId, String query) {
        TrackingEventLogger logger = analytics;
        String id = viewId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewId");
            throw null;
        }
        logger.logPlanningViewSearch(eventId, id, query);
    }

    public final MyVisitsConfig getMyVisitsConfig() {
        return myVisitsConfig;
    }

    @Override
    public SimplePagingViewState<ProgramAggregation> getInitialState() {
        return initialState;
    }

    public final String getEventName() {
        return eventName;
    }

    /**
     * Must run before any page load, search or filter save; calling it again replaces all three
     * values.
     */
    public final void init(String viewId, String eventId, FilterCommunicator filterCommunicator) {
        setEventId(eventId);
        this.viewId = viewId;
        setFilterCommunicator(filterCommunicator);
    }

    @Override
    protected Core_EventPlanningListViewFilterInput mapSelectedFilters(List<Core_EventFilterInInput> filters) {
        return new Core_EventPlanningListViewFilterInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                Input.optional(filters), Input.absent());
    }

    @Override
    protected List<ProgramAggregation> mergeItems(List<? extends ProgramAggregation> current,
            List<? extends ProgramAggregation> newItems) {
        Collection currentDateElements = new ArrayList<>();
        for (Object item : current) {
            if (item instanceof DateAggregation) {
                currentDateElements.add(item);
            }
        }
        Collection newDateElements = new ArrayList<>();
        for (Object item : newItems) {
            if (item instanceof DateAggregation) {
                newDateElements.add(item);
            }
        }
        // Date aggregations are combined by date and kept sorted; other aggregations by their id
        return SequencesKt.toList(!currentDateElements.isEmpty()
                ? SequencesKt.sortedWith(SequencesKt.distinctBy(SequencesKt.plus(CollectionsKt.asSequence(currentDateElements),
                newDateElements), AggregationDateMapper.INSTANCE), new AggregationDateComparator<>())
                : SequencesKt.distinctBy(SequencesKt.plus(CollectionsKt.asSequence(current), newItems),
                AggregationIdMapper.INSTANCE));
    }

    @Override
    protected void saveFilters(String eventId, Core_EventPlanningListViewFilterInput filters) {
        Iterable filterInputs = (List) filters.getMustEventFiltersIn().value;
        if (filterInputs != null) {
            Iterator iterator = filterInputs.iterator();
            while (iterator.hasNext()) {
                // Each value not yet in selectedFilters is recorded and logged once, so calls with
                // values a, b and then b, c log a and b, then only c. viewId is read only when a
                // new value is logged.
                for (String value : ((Core_EventFilterInInput) iterator.next()).getValues()) {
                    if (!selectedFilters.contains(value)) {
                        selectedFilters.add(value);
                        TrackingEventLogger logger = analytics;
                        String id = viewId;
                        if (id == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewId");
                            throw null;
                        }
                        logger.logPlanningsViewFilter(eventId, id, value);
                    }
                }
            }
        }
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    protected boolean shouldThrottleState() {
        return shouldThrottleState;
    }
}
