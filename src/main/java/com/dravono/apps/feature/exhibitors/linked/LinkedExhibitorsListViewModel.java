/*
 * Loads the exhibitors linked to one exhibitor, page by page, into one list of ExhibitorGroup
 * headers, Exhibitor rows and LoadingItem placeholders. setExhibitorId must be called before the
 * first page request. Each page response becomes a cursor page, and mergeItems combines it with
 * the current items, grouping them by first letter. onNextPageStart adds loading placeholders and
 * onPageError removes them. Bookmark changes come both from toggleBookmark results and from the
 * repository's bookmark stream, and either way updateExhibitor swaps the changed exhibitor into
 * the posted state.
 */
package com.dravono.apps.feature.exhibitors.linked;

import com.dravono.apps.android.confex.R;
import android.content.Context;

import com.dravono.apps.android.coreapi.ListExhibitorsLinkedToExhibitorQuery;
import com.dravono.apps.android.coreapi.fragment.PageInfoBis;
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput;
import com.dravono.apps.core.data.model.event.ExhibitorBookmarked;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.filter.FilterList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.sequences.SequencesKt;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorGroup;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.exhibitor.LoadingItem;
import com.apollographql.apollo.api.Input;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import java.util.Collections;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.sequences.Sequence;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;

public final class LinkedExhibitorsListViewModel
        extends FilterList<ListItem, SimplePagingViewState<ListItem>, Core_EventExhibitorListViewFilterInput> {
    private boolean filteringEnabled;
    /**
     * Set by the fragment in onAttach; it stays null until then.
     */
    public String exhibitorId;
    private final Context context;
    private final ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase;
    private final SimplePagingViewState<ListItem> initialState;

    public LinkedExhibitorsListViewModel(Context context, ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase) {
        super();
        this.context = context;
        this.bookmarkExhibitorUseCase = bookmarkExhibitorUseCase;
        // An empty list that is not refreshing, returned by getInitialState.
        initialState = new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null, 6, null);
    }

    /**
     * Converts each node's basic exhibitor info into an Exhibitor in server order. It then
     * packages the list with the page cursor info and the total count.
     */
    private static CursorPaginatedResponse mapToPage(ListExhibitorsLinkedToExhibitorQuery.Data data) {
        ListExhibitorsLinkedToExhibitorQuery.Exhibitors exhibitors = data.getExhibitors();
        int totalCount = exhibitors.getTotalCount();
        PageInfoBis pageInfoBis = exhibitors.getPageInfo().getFragments().getPageInfoBis();
        Iterable<ListExhibitorsLinkedToExhibitorQuery.Node> nodes = exhibitors.getNodes();
        ArrayList<ListItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
        for (ListExhibitorsLinkedToExhibitorQuery.Node node : nodes) {
            items.add(Exhibitor.Companion.from(node.getFragments().getBasicExhibitorInfo()));
        }
        return TaskExtensionsKt.toBisPageResult(pageInfoBis, items, totalCount);
    }

    private void onExhibitorBookmarkError(Throwable throwable) {
        Logger.d(throwable, "Error bookmarking exhibitor");
        String errorMessage = getExceptionHandler().messageFor(throwable);
        // The current state is copied with the mapped message as its error, so the loaded list
        // stays visible.
        postState(SimplePagingViewState.copy$default(getState(), null, false, errorMessage, 3, null), throwable);
    }

    /**
     * Rebuilds the list, replacing every exhibitor whose id matches and leaving headers,
     * placeholders and order as they are. For example, [Group A, Acme(1), Apex(2)] updated with a
     * bookmarked Apex(2) becomes [Group A, Acme(1), bookmarked Apex(2)].
     */
    private void updateExhibitor(Exhibitor exhibitor) {
        List<ListItem> items = getState().getItems();
        ArrayList<ListItem> updatedItems = new ArrayList<>(items.size());
        Iterator<ListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ListItem item = iterator.next();
            if (item instanceof Exhibitor && Objects.equals(((Exhibitor) item).getId(), exhibitor.getId())) {
                updatedItems.add(exhibitor);
                continue;
            }
            updatedItems.add(item);
        }
        BaseEventViewModel.postStateDefault(this,
                SimplePagingViewState.copy$default(getState(), updatedItems, false, null, 6, null), null, 2, null);
    }

    @Override
    public Observable<CursorPaginatedResponse<ListItem>> getNextPageObservable() {
        // Requests the page after the current page key for the linked exhibitors of exhibitorId.
        Observable observable = getEventsRepository().getExhibitorLinkedExhibitors(getExhibitorId(), getPageKey(), null)
                .map(data -> mapToPage(data));
        return observable;
    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        List items = getState().getItems();
        // Append loading placeholders unless the list already ends with one
        if (!(CollectionsKt.lastOrNull(items) instanceof LoadingItem)) {
            int count = isRefreshing() ? 7 : 1;
            items = CollectionsKt.plus(items, Collections.nCopies(count, LoadingItem.INSTANCE));
        }
        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(items, isRefreshing(), null, 4, null), null, 2, null);
    }

    @Override
    protected void submitItems(List<? extends ListItem> items) {
        // Replaces the whole list with the merged items and clears the refreshing flag.
        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(items, false, null, 6, null), null, 2, null);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Logger.d(throwable, "Error fetching exhibitors next page");
        String errorMessage = getExceptionHandler().messageFor(throwable);
        // Loaded items are kept and placeholders are removed. For example, [Acme, Bolt, Loading]
        // becomes [Acme, Bolt] with the error message set.
        ArrayList<ListItem> items = new ArrayList<>();
        for (ListItem item : getState().getItems()) {
            if (!(item instanceof LoadingItem)) {
                items.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<>(items, false, errorMessage), null,
                2, null);
    }

    @Override
    public void onItemsInserted(int position, int itemCount) {
        // Not used
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();

        // Set initial state
        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null, 6, null), null, 2, null);

        Observable<ExhibitorBookmarked> observable = getEventsRepository().observeExhibitorBookmarks()
                .observeOn(getSchedulerProvider().getIoScheduler());
        // Errors go to onUnhandledError. Each event updates only the first loaded exhibitor with a
        // matching id, and an event for an exhibitor not in the list is ignored.
        trackDisposable(SubscribersKt.subscribeBy(observable, LinkedExhibitorsListViewModel::onUnhandledError, () -> Unit.INSTANCE, (Function1<ExhibitorBookmarked, Unit>) bookmarked -> {
            Exhibitor exhibitor = null;
            for (ListItem item : getState().getItems()) {
                if (item instanceof Exhibitor
                        && Objects.equals(((Exhibitor) item).getId(), bookmarked.getExhibitorId())) {
                    exhibitor = (Exhibitor) item;
                    break;
                }
            }
            if (exhibitor == null) {
                return Unit.INSTANCE;
            }
            // Copies the exhibitor with only its bookmarked flag changed.
            updateExhibitor(Exhibitor.copy$default(exhibitor, null, null, null, null, null, null, null,
                    bookmarked.isBookmarked(), null, 383, null));
            return Unit.INSTANCE;
        }));
    }

    @Override
    protected void saveSearch(String eventId, String query) {
        // Not used
    }

    @Override
    public SimplePagingViewState<ListItem> getInitialState() {
        return initialState;
    }

    public final String getExhibitorId() {
        return exhibitorId;
    }

    @Override
    protected Core_EventExhibitorListViewFilterInput mapSelectedFilters(List<Core_EventFilterInInput> filters) {
        // Only the filter list is sent, as an optional input; the first field is left absent.
        return new Core_EventExhibitorListViewFilterInput(Input.absent(), Input.optional(filters));
    }

    @Override
    protected void saveFilters(String eventId, Core_EventExhibitorListViewFilterInput filters) {
        // Not used
    }

    @Override
    protected List<ListItem> mergeItems(List<? extends ListItem> current, List<? extends ListItem> newItems) {
        ArrayList<ListItem> merged = new ArrayList<>();
        // Keep only exhibitors from the current list, append the new page and drop duplicates by key
        Sequence items = SequencesKt.distinctBy(
                SequencesKt.plus(SequencesKt.filter(CollectionsKt.asSequence(current), ExhibitorPredicate.INSTANCE), newItems),
                ItemKeySelector.INSTANCE);
        Map<String, List<ListItem>> groups = new LinkedHashMap<>();
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            ListItem item = (ListItem) iterator.next();
            // Every item reaching this cast must be an Exhibitor, so newItems may contain only
            // exhibitors or the cast throws ClassCastException.
            String key = firstLetter(((Exhibitor) item).getName());
            List<ListItem> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(item);
        }
        // Headers are only shown when there is more than one group
        boolean showHeaders = groups.size() > 1;
        for (Map.Entry<String, List<ListItem>> entry : groups.entrySet()) {
            String key = entry.getKey();
            List<ListItem> value = entry.getValue();
            if (key != null && showHeaders) {
                merged.add(new ExhibitorGroup(key));
            } else if (showHeaders) {
                String othersTitle = context.getString(R.string.common_others);
                merged.add(new ExhibitorGroup(othersTitle));
            }
            merged.addAll(value);
        }
        return merged;
    }

    /** The upper-case first letter of a name, or null when it does not start with a letter. */
    private static String firstLetter(String name) {
        // For example, "acme" gives "A", while "3M", "" and null give null.
        if (name == null || name.isEmpty() || !Character.isLetter(name.charAt(0))) {
            return null;
        }
        return String.valueOf(Character.toUpperCase(name.charAt(0)));
    }

    /** What subscribeBy does with an error nobody handles. */
    private static Unit onUnhandledError(Throwable error) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(error));
        return Unit.INSTANCE;
    }

    public final void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public final void toggleBookmark(Exhibitor exhibitor) {
        // The use case's result replaces the exhibitor in state. On failure, the current list is
        // kept and an error message is set.
        Function1<Exhibitor, Unit> onNext = updated -> {
            updateExhibitor(updated);
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            onExhibitorBookmarkError(throwable);
            return Unit.INSTANCE;
        };
        Observable<Exhibitor> observable = bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        trackDisposable(SubscribersKt.subscribeBy(observable, onError, () -> Unit.INSTANCE, onNext));
    }

    @Override
    protected boolean shouldThrottleState() {
        return filteringEnabled;
    }
}
