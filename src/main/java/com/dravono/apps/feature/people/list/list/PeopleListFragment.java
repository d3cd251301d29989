/*
 * Shows the people of one event view as a paging list. The view model is set up in onAttach from
 * the fragment's arguments and the injected filter communicator. Each rendered state switches the
 * adapter's grid mode, shows any alert as a toast, and updates the visibility check mark in the
 * menu. Menu items and taps on rows lead to the visibility update, the criteria screen, help,
 * online people, or the profile screen. Every destination uses the event id parsed from the
 * arguments.
 */
package com.dravono.apps.feature.people.list.list;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.ids.IntentFactory;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.peoplelist2.PeopleActions;
import net.pelvevik.androidcolocator.peoplelist2.PeopleFragmentArgs;
import net.pelvevik.androidcolocator.peoplelist2.PeopleListFilter;
import net.pelvevik.androidcolocator.peoplelist2.PeopleListState;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * The attendees of one event view, under the filter bar of PeopleFragment: recommended and online
 * rows on top, then everybody; a tap opens the profile carousel. The menu switches the user's own
 * visibility in the list and leads to the matchmaking criteria and the list's help.
 */
public final class PeopleListFragment extends PagingListFragment<PersonListItem, PeopleListState, PeopleListFilter>
        implements PeopleListAdapter.Callbacks {
    public static final Companion Companion = new Companion(null);

    /**
     * These fields are assigned from outside this class; the getters below throw if a field is
     * still null when read.
     */
    public IntentFactory intentFactory;
    public PreferencesManager preferencesManager;
    public FilterCommunicator filterCommunicator;

    /**
     * The adapter reports taps back to this fragment through its Callbacks interface.
     */
    private final PeopleListAdapter adapter = new PeopleListAdapter(this);
    private PeopleFragmentArgs args;
    private MenuItem visibilityItem;

    @Override
    protected PeopleListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public PeopleListFilter createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(PeopleListFilter.class);
        return (PeopleListFilter) viewModel;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        setHasOptionsMenu(true);
        // The arguments must be set, as Companion.newInstance does, and filterCommunicator must be
        // assigned before attach, or these calls throw.
        args = PeopleFragmentArgs.fromBundle(requireArguments());
        getViewModel().initialize(args.getEventId(), args.getViewId(), getFilterCommunicator());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is given the adapter as well as the context.
        getRecyclerView().setLayoutManager(new PeopleLayoutManager(view.getContext(), adapter));
    }

    @Override
    public void onRenderState(PeopleListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Grid mode is set on the adapter before the state is passed on to the base class.
        adapter.setShowAction(getViewModel().isGrid());
        super.onRenderState(state);
        String alert = state.getAlert();
        Context context = getContext();
        // A toast needs a context, so an alert that arrives while the fragment is detached is not
        // shown.
        if (alert != null && context != null) {
            ViewExtensionsKt.showToastText(context, alert, android.widget.Toast.LENGTH_SHORT);
        }
        // Only the visibility item follows the state: rebuilding the menu at each state would
        // collapse the filter's search and put an unwired search item in its place.
        if (visibilityItem != null) {
            visibilityItem.setChecked(state.isVisibleAsAttendee());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_people_list, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // The item is cached here so that onRenderState can update it later; it stays null if the
        // menu has no such item.
        visibilityItem = menu.findItem(R.id.actionVisibility);
        // Before the first state there is nothing to show, and the next onRenderState sets the
        // check mark instead.
        if (visibilityItem != null && getViewModel().hasState()) {
            visibilityItem.setChecked(getViewModel().getState().isVisibleAsAttendee());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();
        if (id == R.id.actionVisibility) {
            // The request asks for the opposite of the current check mark; for example, a checked
            // item sends false. The mark itself is not flipped here and only changes when a later
            // state reports the new visibility.
            getViewModel().updateMyVisibility(args.getEventId(), !item.isChecked());
            return true;
        } else if (id == R.id.actionSearchCriteria) {
            NavHostFragment.findNavController(this).navigate(PeopleActions.factory.searchCriteriaAction(args.getEventId()));
            return true;
        } else if (id == R.id.actionPeopleHelp) {
            Bundle helpArgs = new Bundle();
            helpArgs.putString("label", args.getLabel());
            // The same id serves as the navigation target, and the view's label travels under the
            // key "label".
            NavHostFragment.findNavController(this).navigate(R.id.actionPeopleHelp, helpArgs);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPersonSelectedInList(Person person, List<? extends Person> people, int position) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(people, "people");
        // A negative position is clamped to 0, so -1 opens the first person.
        startActivity(getIntentFactory().createPeopleIntent(requireContext(), people, Math.max(position, 0), args.getEventId()));
    }

    @Override
    public void onPeopleTypeClick(PeopleType peopleType) {
        Intrinsics.checkNotNullParameter(peopleType, "peopleType");
        // The recommended row leads to the criteria it is built from, the online row to everybody
        // online.
        if (peopleType == PeopleType.ONLINE) {
            NavHostFragment.findNavController(this).navigate(PeopleActions.factory.onlinePeopleAction(args.getEventId(), args.getViewId()));
        } else {
            NavHostFragment.findNavController(this).navigate(PeopleActions.factory.searchCriteriaAction(args.getEventId()));
        }
    }

    @Override
    public void onPersonClick(Person person) {
        // This delegates to the default behaviour of the Callbacks interface.
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }

    public final IntentFactory getIntentFactory() {
        IntentFactory factory = this.intentFactory;
        if (factory == null) {
            // This call throws, naming the field, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("intentFactory");
            throw null;
        }
        return factory;
    }

    public final FilterCommunicator getFilterCommunicator() {
        FilterCommunicator communicator = this.filterCommunicator;
        if (communicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterCommunicator");
            throw null;
        }
        return communicator;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Packs the values into the PeopleFragmentArgs bundle that onAttach reads back.
         */
        public final PeopleListFragment newInstance(String viewId, String eventId, String eventName, String label, int color) {
            PeopleListFragment fragment = new PeopleListFragment();
            fragment.setArguments(new PeopleFragmentArgs(viewId, eventId, eventName, label, color).toBundle());
            return fragment;
        }
    }
}
