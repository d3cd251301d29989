/*
 * Loads pages of events for one group type, turns them into list items and posts view states for
 * the event list. getNextPageObservable picks the repository query for the type and maps each
 * response through EventBasicInfoMapper. onNextPageStart appends skeleton footers, mergeItems
 * regroups the sections by start month and may add month headers, submitItems posts the items with
 * an updated more-items flag, and onPageError removes footers and posts an error message. setType
 * must be called before the first page request, because getType throws while the type is unset.
 */
package net.pelvevik.androidcolocator.eventlist;

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.list.PagingViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.date.DatePattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.util.DateProvider;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class EventListViewModel extends PagingViewModel<EventListItem, EventListViewState> {
    /**
     * Public and null until setType runs; reading it through getType throws while it is still
     * null.
     */
    public EventGroupType eventGroupType;
    /**
     * Kept between submissions: submitItems recomputes it only when no search query is active, and
     * onNextPageStart and onPageError reuse the last value.
     */
    private boolean hasMoreItems;
    private final EventListViewState initialState;
    private final AdjustedDateFormatter dateFormatter;
    private final DateProvider dateProvider;
    /**
     * Null means no search; setSearchQuery stores blank input as null.
     */
    private String searchQuery;

    public EventListViewModel(AdjustedDateFormatter adjustedDateFormatter, DateProvider dateProvider) {
        super();
        Intrinsics.checkNotNullParameter(adjustedDateFormatter, "dateFormatter");
        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
        this.dateFormatter = adjustedDateFormatter;
        this.dateProvider = dateProvider;
        // Built once, so getInitialState always returns this same instance.
        this.initialState = new EventListViewState(null, false, false, null, 15, null);
    }

    /**
     * Copies every pagination field unchanged and maps only the item list, turning each
     * EventBasicInfo into an EventSectionWrapper.
     */
    private static final CursorPaginatedResponse<EventListItem> mapEventItems(CursorPaginatedResponse<? extends EventBasicInfo> cursorPaginatedResponse) {
        return new CursorPaginatedResponse<EventListItem>(cursorPaginatedResponse.getHasNextPage(), cursorPaginatedResponse.getHasPreviousPage(),
                cursorPaginatedResponse.getStartCursor(), cursorPaginatedResponse.getEndCursor(), cursorPaginatedResponse.getTotalCount(),
                cursorPaginatedResponse.getUnseenCount(), CollectionsKt.map(cursorPaginatedResponse.getItems(), EventBasicInfoMapper.INSTANCE));
    }

    /**
     * The page key comes from the paging base class; the switch reads the type through getType, so
     * it throws if setType was never called.
     */
    @Override
    public Observable<CursorPaginatedResponse<EventListItem>> getNextPageObservable() {
        Observable observable;
        Observable map;
        EventGroupType eventGroupType = this.getType();
        // Only UPCOMING and PAST pass the search query; SUGGESTED requests the page by key alone.
        switch (eventGroupType) {
            case SUGGESTED:
                observable = this.getEventsRepository().getEventsPage(this.getPageKey());
                break;
            case UPCOMING:
                observable = this.getEventsRepository().getEventsOngoingUpcoming(this.searchQuery, this.getPageKey());
                break;
            case PAST:
                observable = this.getEventsRepository().getPastEvents(this.searchQuery, this.getPageKey());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        map = observable.map(new Function() {
            @Override
            public final Object apply(Object response) {
                return EventListViewModel.mapEventItems((CursorPaginatedResponse) response);
            }
        });
        // The long string is only the message used if map returned null.
        Intrinsics.checkNotNullExpressionValue(map, "observable.map { response ->\n            response.map {\n                val section = EventItem(it.id, it.title, it.bannerUrl, it.beginsAt.toZonedDateTime(), it.endsAt.toZonedDateTime(),\n                        eventType = EventType.from(it.type))\n                EventSectionWrapper(section) as ListItem\n            }\n        }");
        return (Observable<CursorPaginatedResponse<EventListItem>>) map;
    }

    /**
     * Footers are appended to the items already shown, so the list stays visible while the next
     * page loads.
     */
    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        List list = ((EventListViewState) this.getState()).getItems();
        // Append skeleton footers unless they are already at the end
        if (!(CollectionsKt.lastOrNull(list) instanceof EventListFooterItem)) {
            // A refresh shows three skeleton rows and any other page load shows one; a list ending
            // in a section gets one footer when the next page starts.
            int repeatValue = this.isRefreshing() ? 3 : 1;
            list = CollectionsKt.plus(list, TimeFormatter.repeatValue(EventListFooterItem.INSTANCE, repeatValue));
        }

        BaseEventViewModel.postStateDefault(this, new EventListViewState(list, this.isRefreshing(), this.hasMoreItems, null, 8, null), null, 2, null);
    }

    /**
     * The list is posted as it is given; only the more-items flag is derived from it.
     */
    @Override
    protected void submitItems(List<? extends EventListItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        CharSequence charSequence = this.searchQuery;
        boolean noQuery;
        // Null and empty both count as no query, although setSearchQuery never stores an empty
        // string.
        if (charSequence != null && charSequence.length() != 0) {
            noQuery = false;
        } else {
            noQuery = true;
        }

        // Without a search query, more than ten sections mean more items can follow
        if (noQuery) {
            int count;
            if (list instanceof Collection && list.isEmpty()) {
                count = 0;
            } else {
                Iterator<? extends EventListItem> iterator = list.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    // Counts only section rows, so headers and footers do not affect the result;
                    // the guard throws if the count wraps negative.
                    if (iterator.next() instanceof EventSectionWrapper && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }

            // For example, 11 sections give true and exactly 10 give false; while a query is
            // active this line is skipped and the previous value stays.
            this.hasMoreItems = count > 10;
        }

        // Refreshing is posted as false because the items have arrived.
        BaseEventViewModel.postStateDefault(this, new EventListViewState((List) list, false, this.hasMoreItems, null, 10, null), null, 2, null);
    }

    /**
     * Errors are logged, then turned into a user message by the exception handler.
     */
    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.error(throwable, "Error fetching event list");
        String message = this.getExceptionHandler().messageFor(throwable);
        // Items already loaded stay on screen; only skeleton footers are dropped, so no loading
        // rows remain after a failed page.
        Iterable items = ((EventListViewState) this.getState()).getItems();
        ArrayList list = new ArrayList();

        for (Object item : items) {
            if (!(item instanceof EventListFooterItem)) {
                list.add(item);
            }
        }

        BaseEventViewModel.postStateDefault(this, new EventListViewState(list, false, this.hasMoreItems, message), null, 2, null);
    }

    /**
     * Inserted items need no extra handling in this model.
     */
    @Override
    public void onItemsInserted(int position, int count) {
    }

    public final void resetList() {
        // Clears only the repository's selected event id; the items in the state are left as they
        // are.
        this.getEventsRepository().setSelectedEventId(null);
    }

    @Override
    public EventListViewState getInitialState() {
        return this.initialState;
    }

    public final EventGroupType getType() {
        EventGroupType eventGroupType = this.eventGroupType;
        if (eventGroupType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }

        return eventGroupType;
    }

    public final void setSearchQuery(String query) {
        String strToQuery = StringUtils.nullIfBlank(query);
        // Whitespace-only input becomes null, so going from no query to spaces does not call
        // onAction; only a change in the normalized value does.
        if (!Intrinsics.areEqual(strToQuery, this.searchQuery)) {
            this.searchQuery = strToQuery;
            this.onAction();
        }
    }

    public final void setType(EventGroupType eventGroupType) {
        Intrinsics.checkNotNullParameter(eventGroupType, "<set-?>");
        this.eventGroupType = eventGroupType;
    }

    /**
     * The base merge can carry headers and footers from earlier rounds; keeping only sections lets
     * the headers be rebuilt from scratch instead of repeated.
     */
    @Override
    protected List<EventListItem> mergeItems(List<? extends EventListItem> current, List<? extends EventListItem> list) {
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(list, "new");
        Iterable merged = super.mergeItems(current, list);
        ArrayList sections = new ArrayList();
        for (Object item : merged) {
            if (item instanceof EventSectionWrapper) {
                sections.add(item);
            }
        }

        // Group sections by their start date, keeping insertion order
        Map groups = new LinkedHashMap();
        Iterator iterator = sections.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Keys are start DateTimes reduced to the first day of their month, so sections in the
            // same month share one group.
            ZonedDateTime startsAt = ((EventSectionWrapper) item).getWrapped().getStartsAt().withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS);
            Object group = groups.get(startsAt);
            if (group == null) {
                group = new ArrayList();
                groups.put(startsAt, group);
            }

            ((List) group).add(item);
        }

        // Headers are added only for suggested events with more than one distinct start month.
        // Otherwise the sections are returned flat, in first-seen group order.
        if (groups.keySet().size() == 1 || this.getType() != EventGroupType.SUGGESTED) {
            return CollectionsKt.flatten(groups.values());
        } else {
            ArrayList result = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                ZonedDateTime key = (ZonedDateTime) entry.getKey();
                List members = (List) entry.getValue();
                // The year is compared with dateProvider's current year at merge time, so a header
                // shows only the month for this year and month plus year for any other.
                boolean currentYear = key.getYear() == this.dateProvider.now().getYear();
                DatePattern pattern = currentYear ? DatePattern.MONTH_ONLY : DatePattern.MONTH_YEAR;
                // Each header is placed directly before its group's sections, and groups appear in
                // the order their first section was seen.
                result.add(new EventHeaderItem(this.dateFormatter.formatWithFormat(key, pattern)));
                result.addAll(members);
            }

            return result;
        }
    }
}
