/*
 * Shows a paged list of exhibitors for one event and opens a detail carousel when one is tapped.
 * Built through Companion.newInstance, it keeps its view id, event id, event name and color in the
 * arguments bundle and reads them lazily; onAttach hands the event and view ids plus the filter
 * communicator to the presenter. Presenter states flow through onRenderState into the single
 * adapter, which the layout manager and sticky-header decoration also use. A tap rebuilds the
 * exhibitor list from the adapter's current items, finds the tapped one and navigates with that
 * list and index.
 */
package com.dravono.apps.feature.exhibitors.list;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.adapter.exhibitor.ExhibitorsLayoutManager;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorAdapter;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import net.pelvevik.androidcolocator.navigation.ExhibitorsCarouselFragmentArgs;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import kotlin.jvm.functions.Function0;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorSimpleInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.exhibitors2.ExhibitorsDestinations;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.sticky.StickyHeaderDecoration;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class ExhibitorsListFragment
        extends PagingListFragment<ListItem, SimplePagingViewState<ListItem>, ExhibitorListPresenter>
        implements ExhibitorAdapter.Callbacks {
    /**
     * Holds the factory that creates instances together with their arguments bundle.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Must be assigned before onAttach runs, because onAttach reads it through
     * getFilterCommunicator, which throws while it is still null.
     */
    public FilterCommunicator filterCommunicator;
    // 14 is the default-argument mask: the three boolean flags take their defaults
    private final ExhibitorAdapter adapter = new ExhibitorAdapter(this, false, false, false, 14, null);
    /**
     * These four resource ids are returned by the error and empty-state getter overrides below.
     */
    private final int errorMessageRes = R.string.message_paging_generic_error;
    private final int errorTitleRes = R.string.message_paging_generic_error_title;
    private final int noResultsMessageRes = R.string.message_paging_no_results;
    private final int noResultsTitleRes = R.string.message_paging_no_results_title;
    /**
     * Each argument is read from the bundle on first access and then cached; requireArguments
     * throws if the fragment has no arguments.
     */
    private final Lazy colorArgument;
    private final Lazy eventNameArgument;
    private final Lazy eventIdArgument;
    private final Lazy viewIdArgument;

    public ExhibitorsListFragment() {
        final class ColorArgument extends Lambda
                implements Function0 {
            ColorArgument() {
                super(0);
            }

            public final int getColor() {
                // Bundle.getInt yields 0 when the color key is absent, so a missing color does not
                // fail here.
                return ExhibitorsListFragment.this.requireArguments().getInt("color");
            }

            @Override
            public Object invoke() {
                return getColor();
            }
        }
        colorArgument = LazyKt.lazy(new ColorArgument());
        final class EventNameArgument extends Lambda<String>
                implements Function0<String> {
            EventNameArgument() {
                super(0);
            }

            @Override
            public final String invoke() {
                String eventName = ExhibitorsListFragment.this.requireArguments().getString("event_name");
                // A missing event name fails here on first access instead of passing null on; the
                // event and view ids below follow the same rule.
                Intrinsics.checkNotNull(eventName);
                return eventName;
            }
        }
        eventNameArgument = LazyKt.lazy(new EventNameArgument());
        final class EventIdArgument extends Lambda<String>
                implements Function0<String> {
            EventIdArgument() {
                super(0);
            }

            @Override
            public final String invoke() {
                String eventId = ExhibitorsListFragment.this.requireArguments().getString("event_id");
                Intrinsics.checkNotNull(eventId);
                return eventId;
            }
        }
        eventIdArgument = LazyKt.lazy(new EventIdArgument());
        final class ViewIdArgument extends Lambda<String>
                implements Function0<String> {
            ViewIdArgument() {
                super(0);
            }

            @Override
            public final String invoke() {
                String viewId = ExhibitorsListFragment.this.requireArguments().getString("view_id");
                Intrinsics.checkNotNull(viewId);
                return viewId;
            }
        }
        viewIdArgument = LazyKt.lazy(new ViewIdArgument());
    }

    /**
     * Builds the exhibitor infos from the adapter's items, dropping non-exhibitor items, and finds
     * the tapped id among them. The index counts only exhibitors, so it can differ from the
     * adapter position: with items [X, A, Y, B] where X and Y are not exhibitors, the list is [A,
     * B] and tapping B gives index 1.
     */
    private final Pair<ExhibitorFragmentFactory, Integer> findFactoryAndIndex(String exhibitorId) {
        List exhibitorInfos = SequencesKt.toList(SequencesKt.map(SequencesKt.mapNotNull(CollectionsKt.asSequence(getAdapter().getItems()),
                ExhibitorCaster.INSTANCE), ExhibitorItemMapper.INSTANCE));
        // Linear search for the first info whose id string equals exhibitorId; position ends at -1
        // when none matches.
        Iterator iterator = exhibitorInfos.iterator();
        int index = 0;
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (Intrinsics.areEqual(((ExhibitorSimpleInfo) iterator.next())
                    .getIdString(), exhibitorId)) {
                break;
            }
            position++;
        }
        // An unmatched id falls back to index 0, so the carousel opens on the first exhibitor
        // instead of receiving -1.
        if (position >= 0) {
            index = position;
        }
        // The same index goes into the factory and is returned beside it, so the factory and the
        // carousel args agree on the start page.
        return TuplesKt.to(new ExhibitorFragmentFactory(exhibitorInfos, index), index);
    }

    private final String getEventId() {
        return (String) eventIdArgument.getValue();
    }

    private final String getViewId() {
        return (String) viewIdArgument.getValue();
    }

    private final void navigateToDetail(ExhibitorFragmentFactory factory, int index) {
        // Only the action id of the list destination is used; the navigation arguments come from
        // the carousel bundle carrying the start index and factory.
        NavDirections destination = ExhibitorsDestinations.factory.createListDestination();
        ExhibitorsCarouselFragmentArgs carouselArgs = new ExhibitorsCarouselFragmentArgs(index, factory);
        NavHostFragment.findNavController(this).navigate(destination.getActionId(), carouselArgs.toBundle());
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor,
            List<Exhibitor> allExhibitors, int position) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
        // The lookup works from the adapter's items by id, so the start page comes from that
        // search and not from the given list and position.
        Pair<ExhibitorFragmentFactory, Integer> factoryAndIndex = findFactoryAndIndex(exhibitor.getId());
        navigateToDetail(factoryAndIndex.component1(), ((Number) factoryAndIndex.component2()).intValue());
    }

    @Override
    public ExhibitorListPresenter createViewModel() {
        ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this, getViewModelFactory())
                .get(ExhibitorListPresenter.class);
        Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProvider(this, viewModelFactory)[ExhibitorListPresenter::class.java]");
        return (ExhibitorListPresenter) viewModel;
    }

    @Override
    protected ExhibitorAdapter getAdapter() {
        return adapter;
    }

    public final FilterCommunicator getFilterCommunicator() {
        FilterCommunicator filterCommunicator = this.filterCommunicator;
        if (filterCommunicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterCommunicator");
            throw null;
        }
        return filterCommunicator;
    }

    @Override
    public void onRenderState(SimplePagingViewState<ListItem> state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The grid flag is copied from the presenter before the base class renders, so the adapter
        // binds the new state in the current layout mode.
        getAdapter().setGridView(getViewModel().isGridView());
        super.onRenderState(state);
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean bookmarked) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        // Only the exhibitor reaches the presenter's toggleBookmark; the bookmarked flag from the
        // adapter is not forwarded.
        getViewModel().toggleBookmark(exhibitor);
    }

    @Override
    public int getNoResultsTitleRes() {
        return noResultsTitleRes;
    }

    @Override
    public int getNoResultsMessageRes() {
        return noResultsMessageRes;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The first reads of the lazy event and view ids happen here, so the arguments bundle must
        // already be set, as newInstance does.
        ExhibitorListPresenter viewModel = getViewModel();
        String eventId = getEventId();
        Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
        String viewId = getViewId();
        Intrinsics.checkNotNullExpressionValue(viewId, "viewId");
        viewModel.initialize(eventId, viewId, getFilterCommunicator());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The root gets the background color resolved from this view's context.
        view.setBackgroundColor(ViewExtensionsKt.getContextColor(context, R.color.background_color));
        RecyclerView recyclerView = getRecyclerView();
        Context layoutContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(layoutContext, "view.context");
        ExhibitorAdapter layoutAdapter = getAdapter();
        // The layout manager is given the same adapter instance that the list binds to.
        recyclerView.setLayoutManager(new ExhibitorsLayoutManager(layoutContext, layoutAdapter));
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        SimpleItemAnimator simpleItemAnimator;
        if (itemAnimator instanceof SimpleItemAnimator) {
            simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
        } else {
            simpleItemAnimator = null;
        }
        if (simpleItemAnimator != null) {
            // Change animations are turned off so an item updated in place, such as after a
            // bookmark change, redraws without a cross-fade.
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        RecyclerView decoratedRecyclerView = getRecyclerView();
        ExhibitorAdapter decorationAdapter = getAdapter();
        // The decoration is built on the shared adapter, so it draws from the same items the list
        // shows.
        decoratedRecyclerView.addItemDecoration(new StickyHeaderDecoration(decorationAdapter));
    }

    @Override
    public int getErrorTitleRes() {
        return errorTitleRes;
    }

    @Override
    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Keys written here must match those read by the lazy argument getters; color is stored as
         * an int so getInt reads it back.
         */
        public final ExhibitorsListFragment newInstance(String viewId, String eventId, String eventName, int color) {
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            ExhibitorsListFragment fragment = new ExhibitorsListFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("view_id", viewId), TuplesKt.to("event_id", eventId),
                    TuplesKt.to("event_name", eventName), TuplesKt.to("color", color)));
            return fragment;
        }
    }
}
