/*
 * Pages through the sessions linked to one session and shows them grouped under headers.
 * initialize must be called with the session id before the first page is requested. Each page from
 * the events repository is turned into Program items plus cursor data, and mergeItems rebuilds the
 * whole grouped list from every program loaded so far. Bookmark changes come from two places, this
 * screen's toggle and the repository's bookmark stream, and both go through replaceProgram, which
 * swaps in the matching program by id. Page failures and bookmark failures post their error
 * message on a copy of the current state.
 */
package com.dravono.apps.feature.sessions.linked;

import android.content.Context;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.ListPlanningsLinkedToPlanningQuery;
import com.dravono.apps.android.coreapi.fragment.PageInfoBis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.aggregation.TextAggregation;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.HeaderItem;
import net.pelvevik.androidcolocator.program.Program;

/**
 * Pages through the sessions linked to one session (ListPlanningsLinkedToPlanningQuery). They are
 * grouped by their text aggregation, each group under a header; a single group needs no header.
 * Bookmarks toggled here or elsewhere are patched into the list.
 */
public final class LinkedProgramListViewModel extends SimplePagingList<DistinctItem> {
    private final Context context;
    private final BookmarkProgramUseCase bookmarkProgramUseCase;
    /**
     * Null until initialize runs; getNextPageObservable throws if a page is requested before that.
     */
    private String programId;

    public LinkedProgramListViewModel(Context context, BookmarkProgramUseCase bookmarkProgramUseCase) {
        this.context = context;
        this.bookmarkProgramUseCase = bookmarkProgramUseCase;
    }

    public final void initialize(String programId) {
        Intrinsics.checkNotNullParameter(programId, "programId");
        this.programId = programId;
    }

    @Override
    public Observable<CursorPaginatedResponse<DistinctItem>> getNextPageObservable() {
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        if (programId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("programId");
            throw null;
        }
        // getPageKey supplies the cursor of the page to load next, and toPage maps the query
        // result into a cursor page.
        return getEventsRepository().getPlanningLinked(programId, getPageKey()).map(LinkedProgramListViewModel::toPage);
    }

    private static CursorPaginatedResponse<DistinctItem> toPage(ListPlanningsLinkedToPlanningQuery.Data data) {
        ListPlanningsLinkedToPlanningQuery.Plannings plannings = data.getPlannings();
        // Each node becomes a Program built from its basic info, kept in the order the server
        // returns them.
        List<DistinctItem> programs = new ArrayList<>(plannings.getNodes().size());
        for (ListPlanningsLinkedToPlanningQuery.Node node : plannings.getNodes()) {
            programs.add(Program.companion.fromBasicInfo(node.getFragments().getProgramBasicInfo(), null));
        }
        PageInfoBis pageInfo = plannings.getPageInfo().getFragments().getPageInfoBis();
        // The cursors and page flags come from the page info fragment, while the total count comes
        // from the plannings themselves.
        return new CursorPaginatedResponse<>(pageInfo.getHasNextPage(), pageInfo.getHasPreviousPage(), pageInfo.getStartCursor(),
                pageInfo.getEndCursor(), plannings.getTotalCount(), null, programs);
    }

    /**
     * Regroups all programs loaded so far by their text aggregation, in the order each group first
     * appears; programs without one form the "others" group.
     */
    @Override
    protected List<DistinctItem> mergeItems(List<? extends DistinctItem> current, List<? extends DistinctItem> newItems) {
        // A LinkedHashMap keeps the groups in the order their first program appears. It allows a
        // null key, which collects the programs whose aggregation is not a TextAggregation.
        Map<String, List<Program>> groups = new LinkedHashMap<>();
        List<DistinctItem> all = new ArrayList<>(current);
        all.addAll(newItems);
        // Non-Program items, such as the headers from the previous merge, are skipped here.
        // Headers are therefore rebuilt on each merge instead of being duplicated.
        for (DistinctItem item : all) {
            if (!(item instanceof Program)) {
                continue;
            }
            Program program = (Program) item;
            String key = program.getAggregation() instanceof TextAggregation ? ((TextAggregation) program.getAggregation()).getText() : null;
            List<Program> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(program);
        }
        List<DistinctItem> merged = new ArrayList<>();
        for (Map.Entry<String, List<Program>> entry : groups.entrySet()) {
            // Example: programs with aggregations A, none, A form two groups, A with two programs
            // and then the null group, each under a header. If every program shares A, there is
            // one group and no header is added.
            if (groups.size() > 1) {
                // The null group is labelled with the common "others" string.
                merged.add(new HeaderItem(entry.getKey() != null ? entry.getKey() : context.getString(R.string.common_others)));
            }
            merged.addAll(entry.getValue());
        }
        return merged;
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        // Each emission pairs a program id with its new bookmark flag.
        trackDisposable(getEventsRepository().observeBookmarkedPrograms().subscribe(this::onBookmarkChanged));
    }

    public final void toggleBookmark(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        trackDisposable(bookmarkProgramUseCase.toggleBookmark(program)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .subscribe(updated -> replaceProgram(updated), this::onBookmarkError));
    }

    private void onBookmarkChanged(Pair<String, Boolean> change) {
        // Only the first program with the change's id is updated; an id that is not in the list is
        // ignored.
        for (DistinctItem item : getState().getItems()) {
            if (item instanceof Program && Intrinsics.areEqual(((Program) item).getId(), change.getFirst())) {
                // Copies the listed program with the change's flag passed as the new bookmark
                // value and the other fields kept.
                replaceProgram(Program.copy$default((Program) item, null, null, null, null, null, change.getSecond(), null, null, null,
                        0, 0, null, false, null, false, null, null, null, 262111, null));
                return;
            }
        }
    }

    private void replaceProgram(Program program) {
        // Builds a new list with the same order and length, swapping only the items whose id
        // matches.
        List<DistinctItem> items = new ArrayList<>(getState().getItems().size());
        for (DistinctItem item : getState().getItems()) {
            boolean same = item instanceof Program && Intrinsics.areEqual(((Program) item).getId(), program.getId());
            items.add(same ? program : item);
        }
        // Posts a copy of the current state with the rebuilt items.
        postState(SimplePagingViewState.copy$default(getState(), items, false, null, 6, null), null);
    }

    private void onBookmarkError(Throwable throwable) {
        Logger.d(throwable, "Error bookmarking linked program");
        // Posts the error message on a copy of the current state and passes the throwable along
        // with it, which onPageError does not do.
        postState(SimplePagingViewState.copy$default(getState(), null, false, getExceptionHandler().messageFor(throwable), 3, null), throwable);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Logger.d(throwable, "Error fetching linked programs");
        postState(SimplePagingViewState.copy$default(getState(), null, false, getExceptionHandler().messageFor(throwable), 3, null), null);
    }

    @Override
    public void onItemsInserted(int index, int count) {
    }
}
