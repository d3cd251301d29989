/*
 * Lists offline scans from ScanListPresenter, lets the user refresh or sync them, and opens a
 * detail carousel for a tapped scan. Loading starts in onAttach. Swipe-to-refresh calls the same
 * load again, and the sync menu item asks the presenter to sync. Each emitted
 * SimplePagingViewState is copied into the adapter, drives the refresh spinner and toggles the
 * empty view. Views are looked up by id from getView on every call, so these methods rely on the
 * view existing when they run. Leaving the view calls deleteScannedUsers on the presenter before
 * the base teardown.
 */
package com.dravono.apps.android.ui.scan.offline;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.LottieEmptyView;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import kotlin.jvm.functions.Function2;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.scanlist.Item;
import net.pelvevik.androidcolocator.scanlist.ScanListPresenter;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.scanlist.ScanListAdapter;
import net.pelvevik.androidcolocator.scanlist.OfflineScanWrapper;
import net.pelvevik.androidcolocator.data2.OfflineScan;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;

public final class OfflineScanListFragment
    extends BaseFragment<SimplePagingViewState<Item>, ScanListPresenter>
    implements ToolbarHost, ScanListAdapter.Callbacks {

    /**
     * Created with this fragment as its callbacks, so person taps arrive in onPersonClick; item
     * taps are wired separately in onViewCreated.
     */
    private final ScanListAdapter adapter = new ScanListAdapter(this);

    @Override
    public ScanListPresenter createViewModel() {
        // Scoped to this fragment through the base class's factory, so state and loading survive
        // configuration changes.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ScanListPresenter.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[OfflineScanListViewModel::class.java]");
        return (ScanListPresenter) viewModel;
    }

    /**
     * Non-empty states replace the adapter's items, and empty ones clear it and show the empty
     * view. For example, three items make the adapter hold three and hide the empty view, while
     * zero items empty the adapter and show it.
     */
    @Override
    public void onRenderState(SimplePagingViewState<Item> state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        Collection collection = state.getItems();
        if (collection != null && !collection.isEmpty()) {
            BaseRecyclerAdapter.setItems$default(this.adapter, state.getItems(), false, 2, null);
        }
        View rootView = getView();
        ((SwipeRefreshLayout) (rootView == null ? null : rootView.findViewById(R.id.c9_d_Q1))).setRefreshing(state.isRefreshing());
        View view = getView();
        View view2 = view != null ? view.findViewById(R.id.c9_d_O) : null;
        // Fails with a NullPointerException if the view is already gone when a state arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "errorView");
        // The empty view shows only when the state holds
        // no items.
        view2.setVisibility(state.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        if (state.getItems().isEmpty()) {
            BaseRecyclerAdapter.setItems$default(this.adapter, kotlin.collections.CollectionsKt.emptyList(), false, 2, null);
        }
    }

    /**
     * Static accessor that lets ItemClickHandler read the adapter's current items.
     */
    public static final ScanListAdapter getAdapter(OfflineScanListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Applies the new coloring to the adapter rows, the swipe-refresh indicator and the empty
     * view; both view lookups fail if the view has not been created.
     */
    @Override
    protected void onColoringChanged(Coloring coloring) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        this.adapter.setColoring(coloring);
        View rootView = getView();
        View swipeRefresh = rootView == null ? null : rootView.findViewById(R.id.c9_d_Q1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
        ViewColoringKt.colorSwipeRefresh((SwipeRefreshLayout) swipeRefresh, coloring);
        View view = getView();
        ((LottieEmptyView) (view != null ? view.findViewById(R.id.c9_d_O) : null)).applyColoring(coloring);
    }

    /**
     * Returns null before the view is created or after it is destroyed, so callers of ToolbarHost
     * must handle a missing toolbar.
     */
    @Override
    public Toolbar getToolbar() {
        View view = getView();
        if (view == null) {
            return null;
        }
        return (Toolbar) view.findViewById(R.id.toolbarView);
    }

    /**
     * Opens the people carousel for the single tapped person, using the intent factory's default
     * for its optional argument.
     */
    @Override
    public void onPersonClick(Person person) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(person, "person");
        PeopleCarouselActivity.IntentFactory intentFactory = PeopleCarouselActivity.intentFactory;
        Context contextRequireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        startActivity(PeopleCarouselActivity.IntentFactory.intentForUserModelDefault(intentFactory, contextRequireContext, person, null, 4, null));
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Enables the options menu and starts loading at attach time, so data may arrive before
        // the list view exists.
        setHasOptionsMenu(true);
        getViewModel().loadOfflineScans();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_offline_scan_list, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.fragment_list_offline_scans, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewInflate, "inflater.inflate(R.layout.fragment_list_offline_scans, container, false)");
        return viewInflate;
    }

    @Override
    public void onDestroyView() {
        // Calls deleteScannedUsers on the presenter before the base class tears the view down.
        getViewModel().deleteScannedUsers();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // Only the sync item is handled here; other items go to the base implementation.
        if (item.getItemId() == R.id.actionSync) {
            getViewModel().syncOfflineScans();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.c9_d_u1))).setLayoutManager(new LinearLayoutManager(getContext()));
        View view3 = getView();
        ((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.c9_d_u1))).setAdapter(this.adapter);
        View view4 = getView();
        OfflineScanListFragment fragment = this;
        ((SwipeRefreshLayout) (view4 == null ? null : view4.findViewById(R.id.c9_d_Q1))).setOnRefreshListener(() -> refreshScans(fragment));
        // The handler keeps the root view so it can take a context from it when it starts the
        // details activity.
        this.adapter.setOnItemClick(new ItemClickHandler(view));
    }

    /**
     * Adapts the adapter's item-click listener, a function of item and position, to this fragment.
     */
    final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements Function2 {

        final View view;

        ItemClickHandler(View view) {
            super(2);
            this.view = view;
        }

        /**
         * Bridge for the untyped function interface: it casts and unboxes the arguments, calls the
         * typed overload and returns Unit.
         */
        @Override
        public Object invoke(Object item, Object position) {
            invoke((Item) item, ((Number) position).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Collects only OfflineScanWrapper entries from the adapter, so other item types are
         * skipped, then finds the tapped scan's index in that filtered list. For example, with
         * items header, A and B, tapping B opens scans A and B at index 1. Taps on other item
         * types open nothing.
         */
        public final void invoke(Item item, int position) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            List<Item> items = OfflineScanListFragment.getAdapter(OfflineScanListFragment.this).getItems();
            int iIndexOf = items.indexOf(item);
            if (iIndexOf < 0) {
                iIndexOf = 0;
            }
            List<OfflineScan> offlineScans = new ArrayList<>();
            for (Item item2 : items) {
                if (item2 instanceof OfflineScanWrapper) {
                    offlineScans.add(((OfflineScanWrapper) item2).getScan());
                }
            }
            if (item instanceof OfflineScanWrapper) {
                Fragment fragment = OfflineScanListFragment.this;
                OfflineScansActivity.Companion companion = OfflineScansActivity.Companion;
                Context context = this.view.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // Clamps the index to 0 when the scan is not found, so the activity never receives
                // -1.
                iIndexOf = Math.max(0, offlineScans.indexOf(((OfflineScanWrapper) item).getScan()));
                fragment.startActivity(companion.createIntent(context, offlineScans, iIndexOf));
            }
        }
    }

    /**
     * Target of the swipe-refresh listener; it reloads the scans through the presenter.
     */
    private static final void refreshScans(OfflineScanListFragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().loadOfflineScans();
    }
}
