package com.dravono.apps.feature.sessions.list;

import android.content.Context;

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput;
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewFilterInput;
import com.dravono.apps.core.data.model.event.ProgramListData;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.filter.FilterList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.pelvevik.androidcolocator.util.e;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.dk.k;
import net.pelvevik.androidcolocator.auth.h2;
import net.pelvevik.androidcolocator.program.b;
import net.pelvevik.androidcolocator.program.f;
import net.pelvevik.androidcolocator.program.j;
import net.pelvevik.androidcolocator.program.l;
import net.pelvevik.androidcolocator.program.q;
import net.pelvevik.androidcolocator.program3.o;
import net.pelvevik.androidcolocator.kh.h;
import net.pelvevik.androidcolocator.lm.t;
import net.pelvevik.androidcolocator.filter.g;
import net.pelvevik.androidcolocator.rb.d;

/**
 * Paged, filterable list whose pages come from the events repository for viewId. Pages are merged
 * into headed groups. Bookmark changes are patched into the posted state in place.
 */
public class SessionListViewModel extends FilterList<l, o, Core_EventPlanningListViewFilterInput> {

    private final Context context;
    private final b bookmarkProgramUseCase;
    private final e dateProvider;
    private final net.pelvevik.androidcolocator.dd.a dateFormatter;

    /**
     * The same instance is returned by every getInitialState call.
     */
    private final o defaultState = new o(null, false, null, null, false, 31, null);
    private t day;
    private boolean grid;
    private String viewId;
    private boolean filtersEnabled;
    private boolean scrollToCurrent;
    /**
     * Built from the first page that yields a group. While it stays null, every mapped page tries
     * again.
     */
    private f recommendations;

    /**
     * Set by initialize. It picks the header format in mergeItems and whether submitItems may
     * focus today's program.
     */
    private d aggregationValue;

    public SessionListViewModel(Context context, b bookmarkProgramUseCase,
                                e dateProvider, net.pelvevik.androidcolocator.dd.a dateFormatter) {
        this.context = context;
        this.bookmarkProgramUseCase = bookmarkProgramUseCase;
        this.dateProvider = dateProvider;
        this.dateFormatter = dateFormatter;
    }

    // Read by ProgramItemMapper when mapping each program
    d getAggregationValue() {
        return aggregationValue;
    }

    private t now() {
        return dateProvider.a();
    }

    private boolean isToday() {
        return net.pelvevik.androidcolocator.ok.j.d(day == null ? null : day.O(), now().O());
    }

    private net.pelvevik.androidcolocator.ri.o<net.pelvevik.androidcolocator.pb.a<l>> mapToModel2(
            net.pelvevik.androidcolocator.ri.o<ProgramListData> observable) {
        return observable.X(programListData -> {
            if (recommendations == null) {
                f horizontalGroup = null;
                Iterable<ProgramBasicInfo> recommendedPrograms = programListData.getRecommendations();
                if (recommendedPrograms != null) {
                    List<l> modelList = new ArrayList<>(k.q(recommendedPrograms, 10));
                    for (ProgramBasicInfo info : recommendedPrograms) {
                        modelList.add(j.a.b(j.e, info, null, 2, null));
                    }
                    List items = (List) net.pelvevik.androidcolocator.bb.l.g(modelList);
                    if (items != null) {
                        // Recommendations are shown only with more than two of them in a list of more than ten programs
                        boolean isHorizontal = items.size() > 2 && programListData.getProgram().g() > 10;
                        if (isHorizontal) {
                            horizontalGroup = new f(context.getString(h.y), items, false, 4, null);
                        }
                    }
                }
                // Assigned even when null, so a later page with enough recommendations can still
                // fill it.
                recommendations = horizontalGroup;
            }

            // Kept from the latest page and copied into every state posted afterwards.
            grid = programListData.isGrid();
            return (net.pelvevik.androidcolocator.pb.a<l>) programListData.getProgram().h(new ProgramItemMapper(this));
        });
    }

    /**
     * On success the program is replaced in the list and in a leading group. On failure an error
     * message is posted. The subscription is tracked for disposal.
     */
    public final void toggleBookmark(j program) {
        net.pelvevik.androidcolocator.nk.l<j, x> successAction = updated -> {
            replaceProgram(updated);
            return x.a;
        };
        net.pelvevik.androidcolocator.nk.l<Throwable, x> errorAction = error -> {
            showBookmarkError(error);
            return x.a;
        };

        net.pelvevik.androidcolocator.ri.o<j> observable = bookmarkProgramUseCase.b(program)
                .m0(getSchedulerProvider().getIoScheduler());
        trackDisposable(net.pelvevik.androidcolocator.kj.c.l(observable, errorAction, null, successAction, 2, null));
    }

    private void showBookmarkError(Throwable e) {
        net.pelvevik.androidcolocator.xm.a.d(e, "Error bookmarking program!");
        String errorText = getExceptionHandler().toMessage(e);
        // The throwable is posted along with the state, not only logged.
        postState2(o.i(getState(), null, false, null, errorText, false, 19, null), e);
    }

    /**
     * Applies an (id, bookmarked) pair. Only the first matching item of type j is updated, and ids
     * not in the current state are ignored.
     */
    private void updateBookmarkState(net.pelvevik.androidcolocator.ck.o<String, Boolean> value) {
        String programId = value.c();
        boolean bookmarked = value.d().booleanValue();
        Iterator iterator = k.E(getState().c(), j.class).iterator();

        j program = null;
        while (iterator.hasNext()) {
            j candidate = (j) iterator.next();
            if (net.pelvevik.androidcolocator.ok.j.d(candidate.getId(), programId)) {
                program = candidate;
                break;
            }
        }

        if (program != null) {
            // Only the bookmarked flag is passed; the remaining values come from j.u.
            replaceProgram(j.u(program, null, null, null, null, null, bookmarked, null, null, null, 0, 0, null, false,
                    null, false, null, null, null, 262111, null));
        }
    }

    /**
     * Swaps every item whose id matches, keeping positions and leaving other item types untouched.
     * Then it does the same inside a leading group f.
     */
    private void replaceProgram(j program) {
        List<l> items = getState().c();
        List<l> replacedItems = new ArrayList<>(items.size());
        for (l item : items) {
            boolean isSameProgram = item instanceof j
                    && net.pelvevik.androidcolocator.ok.j.d(((j) item).getId(), program.getId());
            if (isSameProgram) {
                replacedItems.add(program);
                continue;
            }
            replacedItems.add(item);
        }
        // A mutable copy is needed because slot 0 may be overwritten below.
        List mutableList = k.r0(replacedItems);

        // The recommendations group, if present, is always the first item
        Object first = k.S(mutableList);
        f hGroup = first instanceof f ? (f) first : null;
        if (hGroup != null) {
            List<j> programs = hGroup.t();
            if (programs != null) {
                List<j> updatedPrograms = new ArrayList<>(programs.size());
                for (j prog : programs) {
                    updatedPrograms.add(net.pelvevik.androidcolocator.ok.j.d(prog.getId(), program.getId()) ? program : prog);
                }
                // The group is rebuilt rather than edited, with the same title h.y used when it
                // was first created.
                mutableList.set(0, new f(context.getString(h.y), updatedPrograms, false, 4, null));
            }
        }
        BaseViewModel.postState2$default(this, o.i(getState(), mutableList, false, null, null, false, 18, null), null, 2, null);
    }

    @Override
    protected void saveSearch(String eventId, String term) {
    }

    @Override
    protected void submitItems(List<? extends l> items) {
        Integer focusedItem;

        // Focus the first program of today, or the header right above it
        if (this.scrollToCurrent && this.aggregationValue instanceof net.pelvevik.androidcolocator.rb.a) {
            int firstSessionDayIndex = -1;

            for (int i = 0, last = items.size() - 1; i <= last; ++i) {
                Object entry = items.get(i);
                // Picks the first item of type j for which D().H(now()) holds; other item types
                // are never focused.
                if (entry instanceof j && ((j) entry).D().H(this.now())) {
                    firstSessionDayIndex = i;
                    break;
                }
            }

            if (firstSessionDayIndex < 0) {
                focusedItem = null;
            } else {
                int index = firstSessionDayIndex;
                if (firstSessionDayIndex > 0) {
                    if (items.get(firstSessionDayIndex - 1) instanceof net.pelvevik.androidcolocator.ec.d) {
                        index = firstSessionDayIndex - 1;
                    }
                }

                focusedItem = index;
            }
        } else {
            focusedItem = null;
        }

        // Every path other than a matching today page posts a null focus.
        BaseViewModel.postState2$default(this, new o(items, false, focusedItem, null, grid, 10, null), null, 2, null);
        // Cleared so only the submit after a first today page scrolls; later pages keep the user's
        // position.
        this.scrollToCurrent = false;
    }

    @Override
    public o getInitialState() {
        return defaultState;
    }

    @Override
    public void onItemsInserted(int position, int count) {

    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();

        List<l> items = getState().c();

        // Placeholders are appended only if the last item is not already a q, so repeated starts
        // don't stack them. A refresh adds 7 and a plain next page adds 1.
        if (!(k.c0(items) instanceof q)) {
            int numItems = isRefreshing() ? 7 : 1;
            items = k.e0(items, net.pelvevik.androidcolocator.bd.t.m(q.a, numItems));
        }

        BaseViewModel.postState2$default(this, new o(items, isRefreshing(), null, null, grid, 12, null), null, 2, null);
    }

    @Override
    protected void onPrevPageStart() {
        super.onPrevPageStart();

        // Exactly one q placeholder is put in front of the current items. No check for an existing
        // one is made.
        List<l> items = k.e0(k.b(q.a), getState().c());
        BaseViewModel.postState2$default(this, new o(items, isRefreshing(), null, null, grid, 8, null), null, 2, null);
    }

    @Override
    protected void onNextPageLoaded(net.pelvevik.androidcolocator.pb.a<l> prev,
                                    net.pelvevik.androidcolocator.pb.a<l> curr) {
        // The key is read before super handles the load and written back after it, so the value in
        // c() is unchanged by super. A null key is stored as 0.
        Integer key = (Integer) getFilterCommunicator().c().w0();
        int currentPage = key == null ? 0 : key;

        super.onNextPageLoaded(prev, curr);

        getFilterCommunicator().c().d(currentPage);
    }

    @Override
    protected void onPageError2(Throwable throwable) {
        net.pelvevik.androidcolocator.xm.a.d(throwable, "Error fetching members next page");
        String errorText = getExceptionHandler().toMessage(throwable);

        // Removes every q placeholder added by onNextPageStart or onPrevPageStart before the error
        // is shown.
        List<l> remainingItems = new ArrayList<>();
        for (l item : getState().c()) {
            if (!(item instanceof q)) {
                remainingItems.add(item);
            }
        }

        BaseViewModel.postState2$default(this, new o(remainingItems, false, null, errorText, grid, 4, null), null, 2, null);
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();

        // Bookmark changes from O0() arrive as (id, bookmarked) pairs and are applied to the
        // current list.
        net.pelvevik.androidcolocator.nk.l<net.pelvevik.androidcolocator.ck.o<String, Boolean>, x> successAction = value -> {
            updateBookmarkState(value);
            return x.a;
        };
        trackDisposable(net.pelvevik.androidcolocator.kj.c.l(this.getEventsRepository().O0(), null, null, successAction, 3, null));
    }

    /**
     * Must run before any page request, because every request reads viewId, day and
     * aggregationValue.
     */
    public final void initialize(String viewId, String eventId, g filterCommunicator,
                                 t startDay,
                                 d aggregationValue) {
        this.viewId = viewId;
        this.setEventId(eventId);
        this.setFilterCommunicator(filterCommunicator);
        this.day = startDay;
        this.aggregationValue = aggregationValue;
    }

    @Override
    public net.pelvevik.androidcolocator.ri.o<net.pelvevik.androidcolocator.pb.a<l>> getNextPageObservable() {
        net.pelvevik.androidcolocator.ri.o<ProgramListData> observable;
        // A first page on today's date is requested around the current time via K0 and flags
        // scrollToCurrent. All other pages go by page key via J0.
        if (this.isToday() && this.getPageKey() == null) {
            this.scrollToCurrent = true;
            h2 eventsRepository = this.getEventsRepository();
            String str = this.viewId;
            if (str == null) {
                net.pelvevik.androidcolocator.ok.j.t("viewId");
            }

            observable = eventsRepository
                    .K0(str, this.now(), this.day, this.getSearchQuery(),
                            this.getSelectedFilters(),
                            k.j(this.aggregationValue == null ? null : this.aggregationValue.a()),
                            this.aggregationValue);
        } else {
            h2 eventsRepository = this.getEventsRepository();
            String str = this.viewId;
            if (str == null) {
                net.pelvevik.androidcolocator.ok.j.t("viewId");
            }

            observable = eventsRepository
                    .J0(str, this.getPageKey(), this.getSearchQuery(), this.day,
                            this.getSelectedFilters(),
                            k.j(this.aggregationValue == null ? null : this.aggregationValue.a()),
                            this.aggregationValue);
        }

        return this.mapToModel2(observable);
    }

    @Override
    public net.pelvevik.androidcolocator.ri.o<net.pelvevik.androidcolocator.pb.a<l>> getPrevPageObservable() {
        // The previous page uses getNextPageKey as its cursor. A null cursor yields an error
        // observable instead of a request.
        String cursor = this.getNextPageKey();
        if (cursor == null) {
            return net.pelvevik.androidcolocator.ri.o
                    .C(new IllegalStateException("Previous cursor" + "is null, it should be non-null at this point!"));
        } else {
            h2 eventsRepository = this.getEventsRepository();
            String str = this.viewId;
            if (str == null) {
                net.pelvevik.androidcolocator.ok.j.t("viewId");
            }

            String searchQuery = this.getSearchQuery();
            t startDay = this.day;
            List<Core_EventPlanningListViewFilterInput> filters = this.getSelectedFilters();
            List aggregationIds = k.j(this.aggregationValue == null ? null : this.aggregationValue.a());
            return this.mapToModel2(
                    eventsRepository.Z0(str, cursor, searchQuery, startDay, filters, aggregationIds, this.aggregationValue));
        }
    }

    // Groups the distinct programs by formatted date or by text, each group under its own header
    @Override
    protected List<l> mergeItems(List<? extends l> current, List<? extends l> newItems) {
        // Rebuilt from scratch on every merge. Only j items from current followed by newItems are
        // used, so old headers and placeholders are dropped and regenerated.
        List<l> merged = new ArrayList<>();

        net.pelvevik.androidcolocator.vk.h sequence = kotlin.sequences.d.l(
                kotlin.sequences.d.j(kotlin.sequences.d.w(k.H(current), newItems), j.class),
                ProgramKeyExtractor.INSTANCE);

        // Insertion order keeps groups in order of first appearance. A program whose key matches
        // an earlier group joins it even when not adjacent.
        Map<String, List<j>> groups = new LinkedHashMap<>();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
            j program = (j) iterator.next();
            d aggregation = program.w();
            net.pelvevik.androidcolocator.rb.a dateAggregation = aggregation instanceof net.pelvevik.androidcolocator.rb.a
                    ? (net.pelvevik.androidcolocator.rb.a) aggregation : null;

            String formattedDate = null;
            t dateTime;
            if (dateAggregation != null && (dateTime = dateAggregation.b()) != null) {
                // Time only when this list's own aggregationValue is rb.a; otherwise a short date.
                net.pelvevik.androidcolocator.dd.e pattern = aggregationValue instanceof net.pelvevik.androidcolocator.rb.a
                        ? net.pelvevik.androidcolocator.dd.e.TIME_ONLY
                        : net.pelvevik.androidcolocator.dd.e.DATE_SHORT;
                formattedDate = dateFormatter.e(dateTime, pattern);
            }

            String aggregationKey = null;
            // Without a date, an rb.c text value is the key. With neither, the key is null.
            if (formattedDate == null) {
                d textAggregation = program.w();
                if (textAggregation instanceof net.pelvevik.androidcolocator.rb.c) {
                    aggregationKey = ((net.pelvevik.androidcolocator.rb.c) textAggregation).b();
                }
            } else {
                aggregationKey = formattedDate;
            }

            List<j> group = groups.get(aggregationKey);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(aggregationKey, group);
            }
            group.add(program);
        }

        // A null-key group gets the h.h title only when other groups exist; on its own it has no
        // header.
        boolean moreThanOne = groups.size() > 1;

        for (Map.Entry<String, List<j>> entry : groups.entrySet()) {
            String key = entry.getKey();
            List<j> value = entry.getValue();
            if (key != null) {
                merged.add(new net.pelvevik.androidcolocator.ec.d(key));
            } else if (moreThanOne) {
                String title = this.context.getString(h.h);
                merged.add(new net.pelvevik.androidcolocator.ec.d(title));
            }

            merged.addAll(value);
        }

        return merged;
    }

    @Override
    protected Core_EventPlanningListViewFilterInput mapSelectedFilters(List<Core_EventFilterInInput> selectedFilters) {
        // Only the selected filters are passed, converted by a4.l.c.c.
        return new Core_EventPlanningListViewFilterInput(null, null, null, null, null, null, null, null,
                net.pelvevik.androidcolocator.a4.l.c.c(selectedFilters), null, 767, null);
    }

    @Override
    protected void onFiltersChanged(String eventId, Core_EventPlanningListViewFilterInput filters) {
    }

    @Override
    protected boolean shouldThrottleState() {
        // State posts are throttled only while filtersEnabled is true.
        return filtersEnabled;
    }
}
