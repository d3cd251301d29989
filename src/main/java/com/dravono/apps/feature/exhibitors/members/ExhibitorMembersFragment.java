/*
 * Shows the people who belong to one exhibitor as a paged list, built on PagingListFragment, which
 * supplies the view model, the list view and the empty and error screens. When the fragment
 * attaches, it reads the exhibitor and event ids from its arguments and hands them to the
 * ExhibitorMembersList view model, which produces the list items. PeopleListAdapter renders those
 * items and calls back into this fragment, which opens a people carousel on a selection.
 */
package com.dravono.apps.feature.exhibitors.members;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.exhibitors.ExhibitorMembersFragmentArgs;
import net.pelvevik.androidcolocator.exhibitors.ExhibitorMembersList;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.PersonListItem;

/**
 * Renders list of exhibitor members
 */
public final class ExhibitorMembersFragment
        extends PagingListFragment<PersonListItem, SimplePagingViewState<PersonListItem>, ExhibitorMembersList>
        implements PeopleListAdapter.Callbacks {

    /**
     * Must be assigned before any selection callback runs, because getNavigator throws while this
     * is null.
     */
    public ExhibitorNavigator navigator;

    /**
     * Created with this fragment as its Callbacks, so person and type clicks from list rows come
     * back here.
     */
    private final PeopleListAdapter adapter = new PeopleListAdapter(this);

    private ExhibitorMembersFragmentArgs args;

    /**
     * These four string resource ids back the base class's no-results and error getters:
     * getNoResultsMessageRes returns listLayoutRes, getNoResultsTitleRes returns emptyLayoutRes,
     * getErrorTitleRes returns errorLayoutRes and getErrorMessageRes returns itemLayoutRes.
     */
    private final int listLayoutRes = R.string.exhibitor_members_no_results_message;
    private final int emptyLayoutRes = R.string.exhibitor_members_no_results_title;
    private final int errorLayoutRes = R.string.exhibitor_members_error_title;
    private final int itemLayoutRes = R.string.exhibitor_members_error_message;

    @Override
    public int getNoResultsMessageRes() {
        return listLayoutRes;
    }

    @Override
    public int getErrorMessageRes() {
        return itemLayoutRes;
    }

    @Override
    public int getErrorTitleRes() {
        return errorLayoutRes;
    }

    @Override
    public int getNoResultsTitleRes() {
        return emptyLayoutRes;
    }

    @Override
    public ExhibitorMembersList createViewModel() {
        // Scoping the provider to this fragment keeps one ExhibitorMembersList per fragment
        // instance, and the base class's factory builds it.
        ViewModel vm = new ViewModelProvider(this, getViewModelFactory())
                .get(ExhibitorMembersList.class);
        return (ExhibitorMembersList) vm;
    }

    @Override
    protected PeopleListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when navigator is unset; the following
     * throw null is never reached and only ends the branch for the compiler.
     */
    public final ExhibitorNavigator getNavigator() {
        ExhibitorNavigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        return navigator;
    }

    @Override
    public void onPersonSelectedInList(Person person, List<? extends Person> allPeople, int selectedPosition) {
        // Passes the whole list and the tapped index, so the carousel opens on the chosen person;
        // for example, position 2 of five people opens on the third. The event id comes from the
        // view model and may be null.
        startActivity(getNavigator().createPeopleCarouselActivityIntent(requireContext(), allPeople, selectedPosition, getViewModel().getEventIdOrNull()));
    }

    @Override
    public void onPeopleTypeClick(PeopleType type) {
        // These two callbacks keep the interface's default behaviour by forwarding to its
        // generated DefaultImpls.
        PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, type);
    }

    @Override
    public void onPersonClick(Person person) {
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        Bundle arguments = getArguments();
        // A missing argument bundle gives null here, and the next check turns that into an
        // IllegalArgumentException, so the fragment cannot run without arguments.
        ExhibitorMembersFragmentArgs fromBundle = arguments != null ? ExhibitorMembersFragmentArgs.fromBundle(arguments) : null;
        if (fromBundle == null) {
            throw new IllegalArgumentException("Args not passed ");
        }
        args = fromBundle;
        // Runs on every attach, after the args are stored, and starts the view model with the
        // exhibitor and event this screen belongs to.
        getViewModel().initExhibitorMembers(args.getExhibitorId(), args.getEventId());
    }
}
