/*
 * Shows the exhibitors linked to one exhibitor as a paged, sticky-headed list, with
 * LinkedExhibitorsListViewModel holding the items. The arguments are read lazily from the
 * fragment's bundle. onAttach hands the view model its filter communicator and the exhibitor id,
 * which the view model needs before it requests a page. Each rendered state sets the action bar
 * title: the first exhibitor's name when there are exhibitors but no group headers, otherwise the
 * label from the arguments. A click builds a factory from the whole exhibitor list and opens
 * ExhibitorsActivity at the clicked position, and bookmark toggles are forwarded to the view
 * model.
 */
package com.dravono.apps.feature.exhibitors.linked;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.exhibitors.details.model.InfoSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorAdapter;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorGroup;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.args.ExhibitorArgs;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorSimpleInfo;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.sticky.StickyHeaderDecoration;

public final class LinkedExhibitorsListFragment
        extends PagingListFragment<ListItem, SimplePagingViewState<ListItem>, LinkedExhibitorsListViewModel>
        implements ExhibitorAdapter.Callbacks {
    /**
     * Read in onAttach and passed to the view model, so it must hold its value before the fragment
     * attaches for the view model to receive it.
     */
    public FilterCommunicator filterCommunicator;
    private final Lazy<ExhibitorArgs> args;
    private final ExhibitorAdapter listAdapter;
    private final int noResultsMessageRes;
    private final int noResultsTitleRes;
    private final int errorMessageRes;
    private final int errorTitleRes;

    public LinkedExhibitorsListFragment() {
        // The bundle is parsed on first use rather than in the constructor, and the result is
        // cached. requireArguments throws IllegalStateException if the fragment has no arguments
        // at that point.
        args = LazyKt.lazy(() -> {
            Bundle bundle = requireArguments();
            return ExhibitorArgs.Companion.fromBundle(bundle);
        });
        // The fragment itself is passed as the adapter's callbacks, so clicks reach
        // onExhibitorClick and bookmark taps reach onExhibitorSaveChanged.
        listAdapter = new ExhibitorAdapter(this, false, false, false, 14, null);
        noResultsMessageRes = R.string.action_no_filters;
        noResultsTitleRes = R.string.epoxy_empty_error_message;
        errorMessageRes = R.string.epoxy_error_title;
        errorTitleRes = R.string.model_null;
    }

    /**
     * Turns each exhibitor into an ExhibitorSimpleInfo whose InfoSection carries only the name,
     * image, subtitle, description and bookmark flag. The remaining section fields are null, empty
     * or false. List order is kept, so the index of an exhibitor in the input matches its index in
     * the factory.
     */
    private ExhibitorFragmentFactory buildExhibitorFactory(List<Exhibitor> exhibitors) {
        // Returns the list's size for a Collection, or 10 otherwise; it is used only as the
        // initial capacity.
        int capacity = CollectionsKt.collectionSizeOrDefault(exhibitors, 10);
        ArrayList<ExhibitorSimpleInfo> infos = new ArrayList<>(capacity);
        for (Exhibitor exhibitor : exhibitors) {
            String exhibitorId = exhibitor.getId();
            String eventId = exhibitor.getEventId();
            String name = exhibitor.getName();
            String image = exhibitor.getImage();
            String company = exhibitor.getSubtitle();
            String description = exhibitor.getDescription();
            boolean bookmarked = exhibitor.isBookmarked();
            InfoSection section = new InfoSection(name, image, company, description, bookmarked, null, null, CollectionsKt.emptyList(), false,
                    null);
            infos.add(new ExhibitorSimpleInfo(exhibitorId, eventId, section));
        }
        return new ExhibitorFragmentFactory(infos, 0);
    }

    private ExhibitorArgs getArgs() {
        return args.getValue();
    }

    private void openExhibitorsActivity(ExhibitorFragmentFactory exhibitorFactory, int position) {
        Context context = getContext();
        // The context is null when the fragment is not attached to an activity; the click is then
        // ignored.
        if (context == null) {
            return;
        }
        ExhibitorsActivity.Companion companion = ExhibitorsActivity.Companion;
        // The colour from this fragment's arguments is passed on, so the opened activity gets the
        // same colour.
        startActivity(companion.createIntent(context, companion.createExhibitorsArgs(exhibitorFactory, position),
                getArgs().getColor()));
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int position) {
        // The factory keeps the order of allExhibitors, so the adapter's position is passed
        // through unchanged as the starting index.
        openExhibitorsActivity(buildExhibitorFactory(allExhibitors), position);
    }

    @Override
    public LinkedExhibitorsListViewModel createViewModel() {
        // Uses the factory from the base class and scopes the view model to this fragment, so the
        // same instance survives configuration changes.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(LinkedExhibitorsListViewModel.class);
        return (LinkedExhibitorsListViewModel) viewModel;
    }

    @Override
    protected ExhibitorAdapter getAdapter() {
        return listAdapter;
    }

    public final FilterCommunicator getFilterCommunicator() {
        return filterCommunicator;
    }

    @Override
    public void onRenderState(SimplePagingViewState<ListItem> state) {
        super.onRenderState(state);
        // Group headers are collected only to test whether the list has any.
        List<ListItem> groups = new ArrayList<>();
        for (ListItem item : state.getItems()) {
            if (item instanceof ExhibitorGroup) {
                groups.add(item);
            }
        }
        ActionBar actionBar = null;
        String title;
        // For example, items [Acme, Bolt] with no headers give the title "Acme". Items [Group A,
        // Acme, Group B, Bolt] give the argument label.
        if (groups.isEmpty()) {
            Collection<ListItem> exhibitors = new ArrayList<>();
            for (ListItem item : state.getItems()) {
                if (item instanceof Exhibitor) {
                    exhibitors.add(item);
                }
            }
            // Without group headers the title comes from the first exhibitor
            if (!exhibitors.isEmpty()) {
                FragmentActivity lifecycleActivity = getActivity();
                AppCompatActivity activity;
                if (lifecycleActivity instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) lifecycleActivity;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    actionBar = activity.getSupportActionBar();
                }
                // With no support action bar there is nothing to title, so rendering ends here.
                if (actionBar == null) {
                    return;
                }
                List<Exhibitor> exhibitorList = new ArrayList<>();
                for (ListItem item : state.getItems()) {
                    if (item instanceof Exhibitor) {
                        exhibitorList.add((Exhibitor) item);
                    }
                }
                // first cannot throw here, because the check above proved at least one exhibitor
                // exists.
                title = CollectionsKt.first(exhibitorList).getName();
                actionBar.setTitle(title);
                return;
            }
        }
        // Reached when the list has group headers, or when it holds no exhibitors at all, such as
        // an empty list or one with only loading placeholders.
        FragmentActivity lifecycleActivity = getActivity();
        AppCompatActivity activity;
        if (lifecycleActivity instanceof AppCompatActivity) {
            activity = (AppCompatActivity) lifecycleActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            actionBar = activity.getSupportActionBar();
        }
        if (actionBar == null) {
            return;
        }
        title = getArgs().getLabel();
        actionBar.setTitle(title);
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean bookmark) {
        // The bookmark argument is not passed on; only the exhibitor goes to the view model's
        // toggle.
        getViewModel().toggleBookmark(exhibitor);
    }

    @Override
    public int getErrorTitleRes() {
        return errorTitleRes;
    }

    @Override
    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both values are set on every attach, after super.onAttach. The exhibitor id must be set
        // before the next page request, because getNextPageObservable reads it.
        getViewModel().setFilterCommunicator(getFilterCommunicator());
        getViewModel().setExhibitorId(getArgs().getExhibitorId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        SimpleItemAnimator simpleItemAnimator;
        // Change animations are turned off when the animator supports it. A bookmark update
        // replaces an item in the list, and this stops that change from cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
        } else {
            simpleItemAnimator = null;
        }
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        // The sticky headers come from the adapter, which draws the ExhibitorGroup items that
        // mergeItems inserts.
        getRecyclerView().addItemDecoration(new StickyHeaderDecoration(getAdapter()));
    }

    @Override
    public int getNoResultsTitleRes() {
        return noResultsTitleRes;
    }

    @Override
    public int getNoResultsMessageRes() {
        return noResultsMessageRes;
    }
}
