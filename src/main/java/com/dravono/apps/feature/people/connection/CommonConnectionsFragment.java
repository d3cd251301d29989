/*
 * Shows a paging list of the people a given user has in common with the current user, using the
 * user and event ids passed in the fragment arguments. onAttach parses those arguments and hands
 * the user id to the view model, so it must run before the list can load. The adapter reports taps
 * back to this fragment through its Callbacks. Selecting a person opens PeopleCarouselActivity
 * with the whole visible list, the tapped position and the event id from the arguments.
 */
package com.dravono.apps.feature.people.connection;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;

import java.util.List;

import net.pelvevik.androidcolocator.connections.CommonConnectionsFragmentArgs;
import net.pelvevik.androidcolocator.connections.CommonConnectionsViewModel;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.PersonListItem;

/**
 * Shows the people we have in common with someone
 */
public final class CommonConnectionsFragment extends PagingListFragment<PersonListItem, SimplePagingViewState<PersonListItem>,
        CommonConnectionsViewModel> implements PeopleListAdapter.Callbacks {

    /**
     * Set only in onAttach; onPersonSelectedInList reads the event id from it, so it must be
     * populated before any selection arrives.
     */
    private CommonConnectionsFragmentArgs args;
    /**
     * Built with this fragment as its Callbacks, so list taps come back to onPersonSelectedInList
     * and the other callback methods below.
     */
    private final PeopleListAdapter presenter = new PeopleListAdapter(this);
    private final int titleRes = R.string.no_results_title;
    private final int subtitleRes = R.string.no_results_message;
    private final int emptyRes = R.string.error_title;
    private final int loadingRes = R.string.error_message;

    public CommonConnectionsFragment() {
        super();
    }

    @Override protected PeopleListAdapter getAdapter() {
        return presenter;
    }

    @Override public int getNoResultsTitleRes() {
        return titleRes;
    }

    @Override public int getNoResultsMessageRes() {
        return subtitleRes;
    }

    @Override public CommonConnectionsViewModel createViewModel() {
        // ViewModelProvider returns the instance already held for this fragment if one exists, so
        // repeated calls share one view model.
        return new ViewModelProvider(this, getViewModelFactory()).get(CommonConnectionsViewModel.class);
    }

    @Override public int getErrorTitleRes() {
        return emptyRes;
    }

    @Override public int getErrorMessageRes() {
        return loadingRes;
    }

    @Override public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        final CommonConnectionsFragmentArgs.Companion companion = CommonConnectionsFragmentArgs.Companion;
        final Bundle arguments = getArguments();
        // A missing bundle maps to null and then to the exception below rather than a
        // NullPointerException.
        final CommonConnectionsFragmentArgs parsed = arguments == null ? null : companion.fromBundle(arguments);
        if (parsed == null) {
            throw new IllegalArgumentException("Args not passed ");
        }
        args = parsed;
        // Pushed on every attach, so the view model always pages the connections of the user named
        // in the current arguments.
        getViewModel().setUserId(args.getUserId());
    }

    @Override public void onPersonSelectedInList(Person person, List<? extends Person> people, int adapterPosition) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(people, "people");
        PeopleCarouselActivity.IntentFactory intentFactory = PeopleCarouselActivity.intentFactory;
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        // The carousel gets the full people list plus the tapped adapter position, not just the
        // chosen person, along with the event id taken from the arguments.
        startActivity(intentFactory.intentForUsers(ctx, people, adapterPosition, args.getEventId()));
    }

    @Override public void onPeopleTypeClick(PeopleType event) {
        // Both remaining callbacks fall through to the interface's default implementations.
        PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, event);
    }

    @Override public void onPersonClick(Person person) {
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }
}
