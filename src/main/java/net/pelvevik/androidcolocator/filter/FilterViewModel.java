/*
 * Holds the filter screen's state and keeps it in step with a FilterCommunicator, whose relays
 * carry the available filters, the selected filters, the search query, a result count and a
 * loading flag. After attachCommunicator, relay emissions reach onConfig, onFilters and
 * onSearchQuery, and each copies the current FilterState with some fields replaced. updateFilter
 * and clearFilters change the state and push the new selection to the selected-filters relay.
 * search and resetSearch only publish to the search relay and let the subscription update the
 * state. The methods that use the communicator need attachCommunicator to have run first.
 */
package net.pelvevik.androidcolocator.filter;

import com.dravono.apps.android.coreapi.fragment.EventFilter;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.filter.ChoiceFilter;
import net.pelvevik.androidcolocator.filter.ChoiceOption;
import net.pelvevik.androidcolocator.filter.ChoiceType;
import net.pelvevik.androidcolocator.filter.FilterItem;
import net.pelvevik.androidcolocator.filter.TreeFilter;
import io.reactivex.rxjava3.kotlin.Observables;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.tree.TreeNode;
import net.pelvevik.androidcolocator.ui.ListExtensionsKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class FilterViewModel extends BaseEventViewModel<FilterState> {

    private final AppColoringManager coloringManager;
    /**
     * Null until attachCommunicator runs. search, resetSearch and clearFilters use it directly,
     * and updateFilter uses it when the id is found.
     */
    private FilterCommunicator communicator;

    public FilterViewModel(AppColoringManager coloringManager) {
        this.coloringManager = coloringManager;
        // Starts with an empty filter list. Mask 30 (binary 11110) leaves the second to fifth
        // FilterState arguments at their defaults, so only the list is supplied.
        BaseEventViewModel.postStateDefault(this, new FilterState(CollectionsKt.emptyList(), null, 0, false, null, 30, null), null, 2, null);
    }

    /**
     * Static bridges that let the observer classes in attachCommunicator reach the private
     * handlers.
     */
    public static final void access$onConfig(FilterViewModel viewModel, Pair pair) {
        viewModel.onConfig(pair);
    }

    public static final void access$onFilters(FilterViewModel viewModel, List list) {
        viewModel.onFilters(list);
    }

    public static final void access$onSearchQuery(FilterViewModel viewModel, FilterCommunicator.Search search) {
        viewModel.onSearchQuery(search);
    }

    private void updateCommunicatorFilters(List<? extends FilterItem> list) {
        // Skips the push when the relay already holds an equal list, so the relay's subscribers
        // are not sent a repeat of its current value.
        if (Intrinsics.areEqual(communicator.getSelectedFiltersRelay().getValue(), list)) {
            return;
        }
        communicator.getSelectedFiltersRelay().accept((List<FilterItem>) list);
    }

    private void onConfig(Pair<Integer, Boolean> pair) {
        // Mask 19 (binary 10011) keeps filters, query and the fifth field from the current state.
        // Only the count and loading flag are replaced, with the pair's first and second values.
        BaseEventViewModel.postStateDefault(this, FilterState.copy$default(getState(), null, null, pair.getFirst().intValue(), pair.getSecond().booleanValue(), null, 19, null), null, 2, null);
    }

    private void onFilters(List<EventFilter> filters) {
        FilterItem item;
        // Converts only once. If the state already has filters, for example ones seeded from the
        // selected-filters relay in attachCommunicator, later filter lists are ignored.
        if (!getState().getFilters().isEmpty()) {
            return;
        }
        ArrayList items = new ArrayList();
        for (EventFilter eventFilter : filters) {
            switch (eventFilter.getDisplay()) {
                case TAGS:
                    item = toChoiceFilter(eventFilter, ChoiceType.TAGS);
                    break;
                case LIST:
                    item = toChoiceFilter(eventFilter, ChoiceType.LIST_MULTIPLE_CHOICE);
                    break;
                case TREE:
                    item = toTreeFilter(eventFilter);
                    break;
                // A filter with an unknown display type is logged and left out, rather than
                // failing the whole conversion.
                case UNKNOWN__:
                    Logger.error(Intrinsics.stringPlus("Unsupported filter type: ", eventFilter));
                    item = null;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (item != null) {
                items.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this, FilterState.copy$default(getState(), items, null, 0, false, null, 30, null), null, 2, null);
    }

    private void onSearchQuery(FilterCommunicator.Search search) {
        // Mask 29 (binary 11101) replaces only the query.
        BaseEventViewModel.postStateDefault(this, FilterState.copy$default(getState(), null, search.getQuery(), 0, false, null, 29, null), null, 2, null);
    }

    private ChoiceFilter toChoiceFilter(EventFilter eventFilter, ChoiceType choiceType) {
        boolean selected;
        // Options without a color string use this default. A given string goes through
        // parseColorOrDefault with the same fallback.
        int defaultColor = coloringManager.getColors().getDefaultColor();
        List<EventFilter.Value> values = eventFilter.getValues();
        ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (EventFilter.Value value : values) {
            String color = value.getColor();
            int optionColor = color == null ? defaultColor : ViewExtensionsKt.parseColorOrDefault(color, defaultColor);
            FilterItem match;
            // Looks for a current state filter with the same id so the option can take its
            // selected flag from it. With no match, the option starts unselected.
            Iterator<FilterItem> it = getState().getFilters().iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (Intrinsics.areEqual(match.getId(), eventFilter.getId())) {
                    break;
                }
            }
            FilterItem filterItem = match;
            if (filterItem == null) {
                selected = false;
            } else {
                selected = filterItem.isSelected(value.getId());
            }
            options.add(new ChoiceOption(value.getId(), value.getValue(), selected, Integer.valueOf(optionColor)));
        }
        // The title is the display name when present, otherwise the name. Both flags after it are
        // true exactly when a display name exists.
        return new ChoiceFilter(eventFilter.getId(), choiceType, eventFilter.getDisplayName() != null ? eventFilter.getDisplayName() : eventFilter.getName(), eventFilter.getDisplayName() != null, eventFilter.getDisplayName() != null, options);
    }

    private TreeFilter toTreeFilter(EventFilter eventFilter) {
        List pathOptions;
        TreeNode treeNode = new TreeNode(new ChoiceOption("", "root", false, null, 12, null));
        List<EventFilter.Value> values = eventFilter.getValues();
        ArrayList paths = new ArrayList();
        for (EventFilter.Value value : values) {
            List<EventFilter.Path> path = value.getPath();
            // Values without a path are skipped below, so the -1 size is never compared with an
            // index.
            int size = path == null ? -1 : path.size();
            List<EventFilter.Path> path2 = value.getPath();
            if (path2 == null) {
                pathOptions = null;
            } else {
                ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(path2, 10));
                int index = 0;
                for (Object element : path2) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // Example: a value with id v and a three-segment path A, B, C yields option
                    // ids A's value, B's value and v, each titled with its segment's text.
                    EventFilter.Path segment = (EventFilter.Path)element;
                    // the last path segment carries the value's own id
                    options.add(new ChoiceOption(index != size - 1 ? segment.getValue() : value.getId(), segment.getText(), false, null, 12, null));
                    index = nextIndex;
                }
                pathOptions = CollectionsKt.toList(options);
            }
            if (pathOptions != null) {
                paths.add(pathOptions);
            }
        }
        Iterator it = paths.iterator();
        while (it.hasNext()) {
            treeNode.addPath((List) it.next());
        }
        // Tree filters always use the multiple-choice list type, and take their title and flags by
        // the same rule as choice filters.
        return new TreeFilter(eventFilter.getId(), ChoiceType.LIST_MULTIPLE_CHOICE, eventFilter.getDisplayName() != null ? eventFilter.getDisplayName() : eventFilter.getName(), eventFilter.getDisplayName() != null, eventFilter.getDisplayName() != null, treeNode);
    }

    public final void search(String query, boolean isFinal) {
        Intrinsics.checkNotNullParameter(query, "query");
        // The state changes only when this emission comes back through onSearchQuery. isFinal
        // travels with it inside the Search object.
        communicator.getSearchRelay().accept(new FilterCommunicator.Search(query, isFinal));
    }

    /**
     * Publishes an empty search, which comes back through onSearchQuery like any other.
     */
    public final void resetSearch() {
        communicator.getSearchRelay().accept(new FilterCommunicator.Search(null, false));
    }

    public final void attachCommunicator(FilterCommunicator communicator) {
        Intrinsics.checkNotNullParameter(communicator, "communicator");
        // The communicator is replaced and old disposables are cleared first, so a second attach
        // drops the subscriptions to the earlier communicator instead of stacking new ones on top.
        this.communicator = communicator;
        clearDisposables();
        List<FilterItem> list = (List<FilterItem>)communicator.getSelectedFiltersRelay().getValue();
        // Seeds the state from selected filters the relay already holds. This resets every other
        // field to its default and, when the list is non-empty, makes onFilters skip conversion.
        if (list != null) {
            BaseEventViewModel.postStateDefault(this, new FilterState(list, null, 0, false, null, 30, null), null, 2, null);
        }
        // combineLatest emits only after both the count and loading relays have produced a value,
        // then again on every change of either. It pairs the count first and the flag second, as
        // onConfig expects.
        Observable configObservable = Observables.INSTANCE.combineLatest(communicator.getTotalCountRelay(), communicator.getIsLoadingRelay()).subscribeOn(getSchedulerProvider().getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(configObservable, "Observables.combineLatest(\n                communicator.resultsCountRelay,\n                communicator.isLoadingRelay\n        ).subscribeOn(schedulerProvider.mainScheduler)");
        // Each of the three local classes wraps one private handler as a Kotlin function so it can
        // be passed to subscribe. receiver is the view model given to the constructor.
        final class ConfigObserver extends FunctionReferenceImpl implements Function1 {
            ConfigObserver(FilterViewModel viewModel) {
                super(1, viewModel, FilterViewModel.class, "onConfig", "onConfig(Lkotlin/Pair;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handle((Pair) value);
                return Unit.INSTANCE;
            }

            public final void handle(Pair<Integer, Boolean> p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                FilterViewModel.access$onConfig((FilterViewModel) receiver, p0);
            }
        }
        trackDisposable(configObservable.subscribe(new ConfigObserver(this)::invoke));
        Observable filtersObservable = communicator.getFiltersRelay().subscribeOn(getSchedulerProvider().getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(filtersObservable, "communicator.filtersRelay\n                .subscribeOn(schedulerProvider.mainScheduler)");
        final class FiltersObserver extends FunctionReferenceImpl implements Function1 {
            FiltersObserver(FilterViewModel viewModel) {
                super(1, viewModel, FilterViewModel.class, "onFilters", "onFilters(Ljava/util/List;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handle((List) value);
                return Unit.INSTANCE;
            }

            public final void handle(List<EventFilter> p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                FilterViewModel.access$onFilters((FilterViewModel) receiver, p0);
            }
        }
        trackDisposable(filtersObservable.subscribe(new FiltersObserver(this)::invoke));
        Observable searchObservable = communicator.getSearchRelay().subscribeOn(getSchedulerProvider().getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(searchObservable, "communicator.searchRelay\n                .subscribeOn(schedulerProvider.mainScheduler)");
        final class SearchObserver extends FunctionReferenceImpl implements Function1 {
            SearchObserver(FilterViewModel viewModel) {
                super(1, viewModel, FilterViewModel.class, "onSearchQuery",
                        "onSearchQuery(Lcom/dravono/apps/core/ui/base/filter/FilterCommunicator$Search;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handle((FilterCommunicator.Search) value);
                return Unit.INSTANCE;
            }

            public final void handle(FilterCommunicator.Search p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                FilterViewModel.access$onSearchQuery((FilterViewModel) receiver, p0);
            }
        }
        trackDisposable(searchObservable.subscribe(new SearchObserver(this)::invoke));
    }

    public final void updateFilter(FilterItem filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        List<FilterItem> filters = getState().getFilters();
        Iterator<FilterItem> it = filters.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().getId(), filter.getId())) {
                break;
            } else {
                index++;
            }
        }
        if (index < 0) {
            // A filter whose id is not in the state is ignored, and nothing is sent to the
            // communicator.
            return;
        }
        List<FilterItem> updated = ListExtensionsKt.replace(filters, index, filter);
        // Mask 30 replaces only the list, and the same list is then pushed to the communicator.
        setStateImmediately(FilterState.copy$default(getState(), updated, null, 0, false, null, 30, null));
        updateCommunicatorFilters(updated);
    }

    public final void clearFilters() {
        Iterable<FilterItem> filters = getState().getFilters();
        ArrayList cleared = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));
        Iterator<FilterItem> it = filters.iterator();
        while (it.hasNext()) {
            // clearSelection is applied to every filter, so the number and order of filters stay
            // the same.
            cleared.add(it.next().clearSelection());
        }
        // Mask 28 (binary 11100) replaces the filter list and the query. The query passed is null,
        // so the search text is cleared in the same update.
        BaseEventViewModel.postStateDefault(this, FilterState.copy$default(getState(), cleared, null, 0, false, null, 28, null), null, 2, null);
        // The empty search published here also comes back through onSearchQuery and sets the query
        // to null again.
        communicator.getSearchRelay().accept(new FilterCommunicator.Search(null, false));
        updateCommunicatorFilters(cleared);
    }
}
