/*
 * Shows a paged list of events with its own toolbar, filtered by a group type read from the
 * fragment's navigation arguments. On attach it hands that type to the view model, calls its
 * action and publishes NoMask to the masked-person store. Each rendered state decides whether the
 * search menu item is shown, and a change triggers invalidateOptionsMenu so onPrepareOptionsMenu
 * applies it. Selecting the search item subscribes to the search view's query events, debounced
 * and delivered on the main thread, which feed the query text to the view model. Clicking an event
 * navigates to its details, and the search subscription is disposed when the view is destroyed.
 */
package com.dravono.apps.android.ui.home.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.data.SessionMode;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;
import com.dravono.apps.feature.people.mask.NoMask;

import java.util.concurrent.TimeUnit;

import androidx.navigation.fragment.NavHostFragment;

import com.jakewharton.rxbinding4.appcompat.RxSearchView;
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.eventlist.EventDirections;
import net.pelvevik.androidcolocator.eventlist.EventListAdapter;
import net.pelvevik.androidcolocator.eventlist.EventListFragmentArgs;
import net.pelvevik.androidcolocator.eventlist.EventListItem;
import net.pelvevik.androidcolocator.eventlist.EventListViewModel;
import net.pelvevik.androidcolocator.eventlist.EventListViewState;
import net.pelvevik.androidcolocator.eventsection.EventSectionViewHolder;
import net.pelvevik.androidcolocator.sections.EventItem;
import net.pelvevik.androidcolocator.sticky.StickyHeaderDecoration;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;

/**
 * A fragment which contains sessionList and Toolbar. A type of sassions parsed from args .
 */
public final class EventListFragment extends PagingListFragment<EventListItem, EventListViewState, EventListViewModel> implements ToolbarHost, EventSectionViewHolder.Callbacks {
    /**
     * Created once per fragment instance, so it survives view recreation; the same instance is
     * also passed to StickyHeaderDecoration in onViewCreated.
     */
    private final EventListAdapter adapter = new EventListAdapter(this);
    /**
     * Parsed lazily on first getValue because requireArguments throws if no arguments are set; the
     * first read happens in onAttach.
     */
    private final Lazy argsLazy = LazyKt.lazy(() ->
        EventListFragmentArgs.fromBundle(requireArguments())
    );

    /**
     * Starts true so the search item is visible until a rendered state says otherwise.
     */
    private boolean searchMenuVisible = true;

    /**
     * Holds the single live subscription to debounced query events; it is replaced on each
     * search-item selection and disposed in onDestroyView.
     */
    private Disposable searchDisposable;

    /**
     * Must be assigned before onAttach runs, because the getter throws while this is null.
     */
    public MaskedPersonStore maskedPersonCommunicator;

    public EventListFragment() {
    }

    private EventListFragmentArgs getArgs() {
        return (EventListFragmentArgs) this.argsLazy.getValue();
    }

    /**
     * Only a submitted query hides the keyboard, but every event forwards the current text, so
     * clearing the field sends an empty query.
     */
    private void handleSearchEvent(SearchViewQueryTextEvent event) {
        if (event.isSubmitted()) {
            View view = getView();
            if (view != null) {
                ViewExtensionsKt.hideKeyboard(view);
            }
        }

        getViewModel().setSearchQuery(event.getQueryText().toString());
    }

    /**
     * Invalidates only on a real change, so repeated renders with the same result do not rebuild
     * the menu; when detached the field still updates and the next prepare picks it up.
     */
    private void updateSearchMenuVisible(boolean visible) {
        if (visible != this.searchMenuVisible) {
            this.searchMenuVisible = visible;
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public EventListViewModel createViewModel() {
        // Scoped to this fragment and built with the base class's factory.
        ViewModel viewModel = ViewModelProviders
            .of(this, this.getViewModelFactory())
            .get(EventListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel,
            "ViewModelProviders.of(this, viewModelFactory)[EventListViewModel::class.java]");
        return (EventListViewModel) viewModel;
    }

    @Override
    protected EventListAdapter getAdapter() {
        return this.adapter;
    }

    public final MaskedPersonStore getMaskedPersonCommunicator() {
        MaskedPersonStore communicator = this.maskedPersonCommunicator;
        if (communicator == null) {
            // Raises UninitializedPropertyAccessException naming the field; the following throw is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("maskedPersonCommunicator");
            throw null;
        }

        return communicator;
    }

    @Override
    public void onEventClicked(EventItem event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The details action carries both the event id and its name.
        EventDirections.ActionEventDetails
            actionEventDetails = EventDirections.builder().setEventId(event.getId()).setEventName(event.getName());
        Intrinsics.checkNotNullExpressionValue(actionEventDetails,
            "actionEventDetails().setEventId(event.id).setEventName(event.title)");
        NavHostFragment.findNavController(this).navigate(actionEventDetails);
    }

    @Override
    public void onRenderState(EventListViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        super.onRenderState(state);
        // Search needs both an enabled state and a type other than SUGGESTED; for example, a
        // search-enabled state with type SUGGESTED still hides the item.
        this.updateSearchMenuVisible(state.isSearchEnabled() && this.getArgs().getType() != EventGroupType.SUGGESTED);
    }

    @Override
    public Toolbar getToolbar() {
        View view = this.getView();
        // Looked up on every call and null before the view exists or after it is destroyed.
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // setHasOptionsMenu is needed for onCreateOptionsMenu and onPrepareOptionsMenu to be
        // called at all; the type is set before onAction is invoked.
        this.setHasOptionsMenu(true);
        this.getViewModel().setType(this.getArgs().getType());
        this.getViewModel().onAction();
        this.getMaskedPersonCommunicator().publish(NoMask.INSTANCE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_event_list, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_paging_list_with_toolar, group, false);
        Intrinsics.checkNotNullExpressionValue(view,
            "inflater.inflate(R.layout.fragment_paging_list_with_toolar, container, false)");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The query subscription is set up when the item is selected, not when the menu is
        // created; the method returns true even if the action view is not a SearchView.
        if (item.getItemId() == R.id.actionSearch) {
            View v = item.getActionView();
            SearchView searchView;
            if (v instanceof SearchView) {
                searchView = (SearchView) v;
            } else {
                searchView = null;
            }

            if (searchView != null) {
                Observable sEvent = RxSearchView.queryTextChangeEvents(searchView);
                if (sEvent != null) {
                    // Wait for a pause in typing before running the search
                    Observable debounced = sEvent.debounce(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread());
                    if (debounced != null) {
                        // Disposing the old subscription first keeps repeated selections from
                        // stacking several handlers on the same search view.
                        if (this.searchDisposable != null) {
                            this.searchDisposable.dispose();
                        }
                        // Errors are wrapped and passed to RxJavaPlugins.onError, and completion
                        // does nothing.
                        this.searchDisposable = SubscribersKt.subscribeBy(debounced, error -> {
                            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
                            return Unit.INSTANCE;
                        }, () -> Unit.INSTANCE, queryEvent -> {
                            this.handleSearchEvent((SearchViewQueryTextEvent) queryEvent);
                            return Unit.INSTANCE;
                        });
                    }
                }
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Reads the field set by updateSearchMenuVisible, which runs after every
        // invalidateOptionsMenu.
        menu.findItem(R.id.actionSearch).setVisible(this.searchMenuVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getAppColoringManager().refresh();
        // The list is reset on every resume, not only on first display.
        this.getViewModel().resetList();
        Context context = this.getContext();
        if (context != null) {
            Toolbar toolbar = this.getToolbar();
            if (toolbar != null) {
                // The title is recomputed on each resume, so a change of session mode to or from
                // guest mode shows on the next resume.
                toolbar.setTitle(this.getArgs().getType().getTitle(context, this.getViewModel().getSessionMode() == SessionMode.GUEST_MODE));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.searchDisposable != null) {
            this.searchDisposable.dispose();
            // Cleared so a later search selection does not dispose a subscription that is already
            // gone.
            this.searchDisposable = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Added per view because the recycler view is recreated with each view, while the adapter
        // passed to the decoration is the same retained instance.
        this.getRecyclerView().addItemDecoration(new StickyHeaderDecoration(this.getAdapter()));
    }
}
