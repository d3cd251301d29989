/*
 * Drives a cursor-paginated, filterable list of an event's programs for one view.
 * getNextPageObservable and getPrevPageObservable each pick a repository query from day, viewId,
 * the search, the filters and aggregationValue. mapToModel2 then turns the result into
 * DistinctItems, builds the recommendations group once and records the grid flag. mergeItems drops
 * duplicate programs and regroups all of them under date or text headers, and submitItems posts
 * the list with an optional item to focus. Bookmark toggles, and bookmark changes observed from
 * the repository, swap matching programs into the posted state. initialize must run before any
 * page is requested, because a null viewId makes every query throw.
 */
package com.dravono.apps.feature.sessions.list;

import com.dravono.apps.android.confex.R;
import android.content.Context;

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput;
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewFilterInput;
import com.dravono.apps.core.data.model.event.ProgramListData;
import com.apollographql.apollo.api.Input;
import com.dravono.apps.core.ui.base.filter.FilterList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.pelvevik.androidcolocator.util.DateProvider;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.HorizontalProgramGroup;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.FooterItem;
import net.pelvevik.androidcolocator.program3.ProgramListViewState;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation;
import net.pelvevik.androidcolocator.aggregation.DateAggregation;
import net.pelvevik.androidcolocator.aggregation.TextAggregation;
import net.pelvevik.androidcolocator.program.HeaderItem;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.util.StringUtils;
import kotlin.sequences.SequencesKt;


public class SessionListViewModel extends FilterList<DistinctItem, ProgramListViewState, Core_EventPlanningListViewFilterInput> {

    private final Context context;
    private final BookmarkProgramUseCase bookmarkProgramUseCase;
    private final DateProvider dateProvider;
    private final AdjustedDateFormatter dateFormatter;

    /**
     * getInitialState returns this same instance every time.
     */
    private final ProgramListViewState defaultState = new ProgramListViewState(null, false, null, null, false, 31, null);
    /**
     * Set by initialize. isToday compares it with the current date, and every repository query
     * receives it.
     */
    private ZonedDateTime day;
    /**
     * Taken from the latest loaded page and carried into each state this class posts.
     */
    private boolean grid;
    /**
     * Null until initialize runs. Each page request throws before querying while it is still null.
     */
    private String viewId;
    private boolean filtersEnabled;
    /**
     * Set when a first page is requested around the current time. submitItems reads it once and
     * clears it, so later pages never move the focus.
     */
    private boolean scrollToCurrent;
    /**
     * Built from a loaded page only while it is still null. A page that yields no group leaves it
     * null, so the next page tries again.
     */
    private HorizontalProgramGroup recommendations;

    /**
     * Set by initialize. It supplies the aggregation id for queries, enables focusing in
     * submitItems and picks the header date pattern in mergeItems.
     */
    private ProgramAggregation aggregationValue;

    public SessionListViewModel(Context context, BookmarkProgramUseCase bookmarkProgramUseCase,
                                DateProvider dateProvider, AdjustedDateFormatter dateFormatter) {
        this.context = context;
        this.bookmarkProgramUseCase = bookmarkProgramUseCase;
        this.dateProvider = dateProvider;
        this.dateFormatter = dateFormatter;
    }

    // Read by ProgramItemMapper when mapping each program
    ProgramAggregation getAggregationValue() {
        return aggregationValue;
    }

    private ZonedDateTime now() {
        return dateProvider.now();
    }

    /**
     * Only calendar dates are compared, so a day at 23:00 and a current time of 08:00 on the same
     * date count as today. A null day never matches.
     */
    private boolean isToday() {
        return kotlin.jvm.internal.Intrinsics.areEqual(day == null ? null : day.toLocalDate(), now().toLocalDate());
    }

    private io.reactivex.rxjava3.core.Observable<CursorPaginatedResponse<DistinctItem>> mapToModel2(
            io.reactivex.rxjava3.core.Observable<ProgramListData> observable) {
        // Runs once for each emitted page, and its writes to recommendations and grid take effect
        // before the page items are returned.
        return observable.map(programListData -> {
            if (recommendations == null) {
                HorizontalProgramGroup horizontalGroup = null;
                Iterable<ProgramBasicInfo> recommendedPrograms = programListData.getRecommendations();
                if (recommendedPrograms != null) {
                    // collectionSizeOrDefault uses the real size when recommendedPrograms is a
                    // Collection and 10 otherwise, only as the initial capacity.
                    List<DistinctItem> modelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recommendedPrograms, 10));
                    for (ProgramBasicInfo info : recommendedPrograms) {
                        // Recommendations are mapped with a null aggregation, unlike page items,
                        // which ProgramItemMapper maps with aggregationValue.
                        modelList.add(Program.Companion.fromBasicInfo$default(Program.companion, info, null, 2, null));
                    }
                    List items = (List) StringUtils.nullIfEmptyCollection(modelList);
                    if (items != null) {
                        // Recommendations are shown only with more than two of them in a list of more than ten programs
                        boolean isHorizontal = items.size() > 2 && programListData.getProgram().getTotalCount() > 10;
                        // For example, 3 recommendations on a page with a total count of 11 make a
                        // group, while 2 recommendations, or a total of 10, do not.
                        if (isHorizontal) {
                            horizontalGroup = new HorizontalProgramGroup(context.getString(R.string.kh_h_y), items, false, 4, null);
                        }
                    }
                }
                // Assigned even when no group was built, so this check runs again on the next
                // page.
                recommendations = horizontalGroup;
            }

            grid = programListData.isGridView();
            CursorPaginatedResponse<ProgramBasicInfo> page = programListData.getProgram();
            // The paging metadata is copied unchanged, and only the items are converted.
            return new CursorPaginatedResponse<DistinctItem>(page.getHasNextPage(), page.getHasPreviousPage(), page.getStartCursor(), page.getEndCursor(), page.getTotalCount(), page.getUnseenCount(), CollectionsKt.map(page.getItems(), new ProgramItemMapper(this)));
        });
    }

    /**
     * Runs the bookmark toggle on the IO scheduler. On success the program it returns replaces
     * every entry with the same id through replaceProgram; on failure the error text is posted.
     * The subscription is passed to trackDisposable.
     */
    public final void toggleBookmark(Program program) {
        kotlin.jvm.functions.Function1<Program, Unit> successAction = updated -> {
            replaceProgram(updated);
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function1<Throwable, Unit> errorAction = error -> {
            showBookmarkError(error);
            return Unit.INSTANCE;
        };

        io.reactivex.rxjava3.core.Observable<Program> observable = bookmarkProgramUseCase.toggleBookmark(program)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        trackDisposable(observable.subscribe(successAction::invoke, errorAction::invoke));
    }

    private void showBookmarkError(Throwable e) {
        timber.log.Timber.e(e, "Error bookmarking program!");
        String errorText = getExceptionHandler().messageFor(e);
        // Keeps the current items and sets the error text from the exception handler, posting the
        // throwable with the state.
        postState(ProgramListViewState.copy$default(getState(), null, false, null, errorText, false, 19, null), e);
    }

    /**
     * Only top-level Program items are searched, and the first with a matching id is updated. A
     * program that appears only inside the recommendations group, or not at all, leaves the state
     * unchanged.
     */
    private void updateBookmarkState(kotlin.Pair<String, Boolean> value) {
        String programId = value.getFirst();
        boolean bookmarked = value.getSecond().booleanValue();
        Iterator iterator = CollectionsKt.filterIsInstance(getState().getItems(), Program.class).iterator();

        Program program = null;
        while (iterator.hasNext()) {
            Program candidate = (Program) iterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getId(), programId)) {
                program = candidate;
                break;
            }
        }

        if (program != null) {
            // Only the bookmarked flag is passed; the remaining values come from Program.copy$default.
            replaceProgram(Program.copy$default(program, null, null, null, null, null, bookmarked, null, null, null, 0, 0, null, false,
                    null, false, null, null, null, 262111, null));
        }
    }

    /**
     * Swaps every item whose id matches, keeping positions and leaving other item types untouched.
     * Then it does the same inside a leading HorizontalProgramGroup.
     */
    private void replaceProgram(Program program) {
        List<DistinctItem> items = getState().getItems();
        List<DistinctItem> replacedItems = new ArrayList<>(items.size());
        for (DistinctItem item : items) {
            boolean isSameProgram = item instanceof Program
                    && kotlin.jvm.internal.Intrinsics.areEqual(((Program) item).getId(), program.getId());
            if (isSameProgram) {
                replacedItems.add(program);
                continue;
            }
            replacedItems.add(item);
        }
        // A mutable copy is needed so that index 0 can be overwritten with the rebuilt group
        // below.
        List mutableList = CollectionsKt.toMutableList(replacedItems);

        // The recommendations group, if present, is always the first item
        Object first = CollectionsKt.firstOrNull(mutableList);
        HorizontalProgramGroup hGroup = first instanceof HorizontalProgramGroup ? (HorizontalProgramGroup) first : null;
        if (hGroup != null) {
            // A group with a null program list is left as it is.
            List<Program> programs = hGroup.getPrograms();
            if (programs != null) {
                List<Program> updatedPrograms = new ArrayList<>(programs.size());
                for (Program prog : programs) {
                    updatedPrograms.add(kotlin.jvm.internal.Intrinsics.areEqual(prog.getId(), program.getId()) ? program : prog);
                }
                // The group is rebuilt rather than edited, with the same title R.string.kh_h_y used when it
                // was first created.
                mutableList.set(0, new HorizontalProgramGroup(context.getString(R.string.kh_h_y), updatedPrograms, false, 4, null));
            }
        }
        // Posts a copy of the current state that carries the new list. The item count and the
        // order of items stay the same.
        postState(ProgramListViewState.copy$default(getState(), mutableList, false, null, null, false, 18, null), null);
    }

    @Override
    protected void saveSearch(String eventId, String term) {
    }

    @Override
    protected void submitItems(List<? extends DistinctItem> items) {
        // Null means no item is focused. Focus is only set on the first page requested around the
        // current time, and only when the list is grouped by date.
        Integer focusedItem;

        // Focus the first program of today, or the header right above it
        if (this.scrollToCurrent && this.aggregationValue instanceof DateAggregation) {
            int firstSessionDayIndex = -1;

            for (int i = 0, last = items.size() - 1; i <= last; ++i) {
                Object entry = items.get(i);
                // Picks the first item of type Program for which getBeginsAt().isAfter(now()) holds; other item types
                // are never focused.
                if (entry instanceof Program && ((Program) entry).getBeginsAt().isAfter(this.now())) {
                    firstSessionDayIndex = i;
                    break;
                }
            }

            // With no upcoming program, for example when every program has already begun, nothing
            // is focused.
            if (firstSessionDayIndex < 0) {
                focusedItem = null;
            } else {
                int index = firstSessionDayIndex;
                // Index 0 has no item above it. For items [Header, past Program, Header, future
                // Program], the future program is at 3, and since item 2 is a HeaderItem the focus
                // becomes 2.
                if (firstSessionDayIndex > 0) {
                    if (items.get(firstSessionDayIndex - 1) instanceof HeaderItem) {
                        index = firstSessionDayIndex - 1;
                    }
                }

                focusedItem = index;
            }
        } else {
            focusedItem = null;
        }

        postState(new ProgramListViewState(items, false, focusedItem, null, grid, 10, null), null);
        // Cleared after posting, so the next and previous pages keep the current scroll position.
        this.scrollToCurrent = false;
    }

    @Override
    public ProgramListViewState getInitialState() {
        return defaultState;
    }

    @Override
    public void onItemsInserted(int position, int count) {

    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();

        List<DistinctItem> items = getState().getItems();

        // The check keeps repeated page starts from stacking more footers. A refresh adds 7
        // FooterItem placeholders, and a normal next-page load adds 1.
        if (!(CollectionsKt.lastOrNull(items) instanceof FooterItem)) {
            int numItems = isRefreshing() ? 7 : 1;
            items = CollectionsKt.plus(items, Collections.nCopies(numItems, FooterItem.instance));
        }

        postState(new ProgramListViewState(items, isRefreshing(), null, null, grid, 12, null), null);
    }

    @Override
    protected void onPrevPageStart() {
        super.onPrevPageStart();

        // A single FooterItem is put at the top while the earlier page loads.
        List<DistinctItem> items = CollectionsKt.plus(CollectionsKt.listOf(FooterItem.instance), getState().getItems());
        postState(new ProgramListViewState(items, isRefreshing(), null, null, grid, 8, null), null);
    }

    @Override
    protected void onNextPageLoaded(CursorPaginatedResponse<DistinctItem> prev,
                                    CursorPaginatedResponse<DistinctItem> curr) {
        // The key is read before super handles the load and written back after it, so the value in
        // getTotalCountRelay() is unchanged by super. A null key is stored as 0.
        Integer key = getFilterCommunicator().getTotalCountRelay().getValue();
        int currentPage = key == null ? 0 : key;

        super.onNextPageLoaded(prev, curr);

        getFilterCommunicator().getTotalCountRelay().accept(currentPage);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Error fetching members next page");
        String errorText = getExceptionHandler().messageFor(throwable);

        // Every FooterItem is removed, whether it was added at the top or the bottom, so no
        // loading placeholder remains next to the error.
        List<DistinctItem> remainingItems = new ArrayList<>();
        for (DistinctItem item : getState().getItems()) {
            if (!(item instanceof FooterItem)) {
                remainingItems.add(item);
            }
        }

        postState(new ProgramListViewState(remainingItems, false, null, errorText, grid, 4, null), null);
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();

        // Bookmark changes from observeBookmarkedPrograms() arrive as (id, bookmarked) pairs and are applied to the
        // current list.
        kotlin.jvm.functions.Function1<kotlin.Pair<String, Boolean>, Unit> successAction = value -> {
            updateBookmarkState(value);
            return Unit.INSTANCE;
        };
        trackDisposable(this.getEventsRepository().observeBookmarkedPrograms().subscribe(successAction::invoke));
    }

    /**
     * Must be called before the first page request. It does not clear recommendations or
     * scrollToCurrent.
     */
    public final void initialize(String viewId, String eventId, FilterCommunicator filterCommunicator,
                                 ZonedDateTime startDay,
                                 ProgramAggregation aggregationValue) {
        this.viewId = viewId;
        this.setEventId(eventId);
        this.setFilterCommunicator(filterCommunicator);
        this.day = startDay;
        this.aggregationValue = aggregationValue;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<CursorPaginatedResponse<DistinctItem>> getNextPageObservable() {
        io.reactivex.rxjava3.core.Observable<ProgramListData> observable;
        // A first page on today's date is requested around the current time via getProgramAroundTime and flags
        // scrollToCurrent. All other pages go by page key via getProgramList.
        if (this.isToday() && this.getPageKey() == null) {
            // Set before the query is built, so submitItems focuses the current time for the
            // result of this request.
            this.scrollToCurrent = true;
            EventRepository eventsRepository = this.getEventsRepository();
            String currentViewId = this.viewId;
            if (currentViewId == null) {
                // Kotlin's intrinsic always throws UninitializedPropertyAccessException, so a null
                // viewId never reaches the repository.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewId");
            }

            observable = eventsRepository
                    .getProgramAroundTime(currentViewId, this.now(), this.day, this.getSearchQuery(),
                            this.getSelectedFilters(),
                            CollectionsKt.listOfNotNull(this.aggregationValue == null ? null : this.aggregationValue.getAggregationId()),
                            this.aggregationValue);
        } else {
            EventRepository eventsRepository = this.getEventsRepository();
            String currentViewId = this.viewId;
            if (currentViewId == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewId");
            }

            observable = eventsRepository
                    .getProgramList(currentViewId, this.getPageKey(), this.getSearchQuery(), this.day,
                            this.getSelectedFilters(),
                            CollectionsKt.listOfNotNull(this.aggregationValue == null ? null : this.aggregationValue.getAggregationId()),
                            this.aggregationValue);
        }

        return this.mapToModel2(observable);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<CursorPaginatedResponse<DistinctItem>> getPrevPageObservable() {
        // The upward query starts from the cursor returned by getNextPageKey().
        String cursor = this.getNextPageKey();
        // A missing cursor is reported through an error Observable rather than thrown, so it
        // reaches the subscriber's error path.
        if (cursor == null) {
            return io.reactivex.rxjava3.core.Observable
                    .error(new IllegalStateException("Previous cursor" + "is null, it should be non-null at this point!"));
        } else {
            EventRepository eventsRepository = this.getEventsRepository();
            String currentViewId = this.viewId;
            if (currentViewId == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewId");
            }

            String searchQuery = this.getSearchQuery();
            ZonedDateTime startDay = this.day;
            List<Core_EventPlanningListViewFilterInput> filters = this.getSelectedFilters();
            List aggregationIds = CollectionsKt.listOfNotNull(this.aggregationValue == null ? null : this.aggregationValue.getAggregationId());
            return this.mapToModel2(
                    eventsRepository.getProgramUpwards(currentViewId, cursor, searchQuery, startDay, filters, aggregationIds, this.aggregationValue));
        }
    }

    // Groups the distinct programs by formatted date or by text, each group under its own header
    @Override
    protected List<DistinctItem> mergeItems(List<? extends DistinctItem> current, List<? extends DistinctItem> newItems) {
        List<DistinctItem> merged = new ArrayList<>();

        // distinctBy keeps the first program seen for each distinct key, and current comes before
        // newItems, so an already listed program wins over a reloaded copy. Headers, footers and
        // groups are dropped here, and the headers are rebuilt below.
        kotlin.sequences.Sequence sequence = SequencesKt.distinctBy(
                SequencesKt.filterIsInstance(SequencesKt.plus(CollectionsKt.asSequence(current), newItems), Program.class),
                ProgramKeyExtractor.INSTANCE);

        // LinkedHashMap keeps the order in which groups were first seen and accepts a null key, so
        // all programs without a date or text share one group.
        Map<String, List<Program>> groups = new LinkedHashMap<>();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
            Program program = (Program) iterator.next();
            ProgramAggregation aggregation = program.getAggregation();
            DateAggregation dateAggregation = aggregation instanceof DateAggregation
                    ? (DateAggregation) aggregation : null;

            String formattedDate = null;
            ZonedDateTime dateTime;
            // For example, in a date-aggregated list, programs A at 10:00, B at 11:00 and C at
            // 10:00 form groups 10:00 with A and C, then 11:00 with B. The result is header, A, C,
            // header, B.
            if (dateAggregation != null && (dateTime = dateAggregation.getDate()) != null) {
                // Time only when this list's own aggregationValue is a DateAggregation; otherwise a short date.
                DatePattern pattern = aggregationValue instanceof DateAggregation
                        ? DatePattern.TIME_ONLY
                        : DatePattern.DATE_SHORT;
                formattedDate = dateFormatter.formatWithFormat(dateTime, pattern);
            }

            String aggregationKey = null;
            // Without a date, a TextAggregation text value is the key. With neither, the key is null.
            if (formattedDate == null) {
                ProgramAggregation textAggregation = program.getAggregation();
                if (textAggregation instanceof TextAggregation) {
                    aggregationKey = ((TextAggregation) textAggregation).getText();
                }
            } else {
                aggregationKey = formattedDate;
            }

            List<Program> group = groups.get(aggregationKey);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(aggregationKey, group);
            }
            group.add(program);
        }

        // A null-key group gets the R.string.kh_h_h title only when other groups exist; on its own it has no
        // header.
        boolean moreThanOne = groups.size() > 1;

        for (Map.Entry<String, List<Program>> entry : groups.entrySet()) {
            String key = entry.getKey();
            List<Program> value = entry.getValue();
            if (key != null) {
                merged.add(new HeaderItem(key));
            } else if (moreThanOne) {
                String title = this.context.getString(R.string.kh_h_h);
                merged.add(new HeaderItem(title));
            }

            merged.addAll(value);
        }

        return merged;
    }

    @Override
    protected Core_EventPlanningListViewFilterInput mapSelectedFilters(List<Core_EventFilterInInput> selectedFilters) {
        // Only the selected filters are passed, converted by Input.optional.
        return new Core_EventPlanningListViewFilterInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                Input.optional(selectedFilters), Input.absent());
    }

    @Override
    protected void saveFilters(String eventId, Core_EventPlanningListViewFilterInput filters) {
    }

    @Override
    protected boolean shouldThrottleState() {
        return filtersEnabled;
    }
}
