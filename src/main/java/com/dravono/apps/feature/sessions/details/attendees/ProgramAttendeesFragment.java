/*
 * Shows the attendees of one program session as a paged list of people. onAttach reads the session
 * and event ids from the fragment's arguments and hands them to the view model before any view
 * exists. onViewCreated then sends a title to the host activity when it accepts messages, and sets
 * the background from the theme. The adapter reports clicks back to this fragment. Selecting a
 * person opens a people screen through the navigator, so navigator must be assigned before any
 * selection.
 */
package com.dravono.apps.feature.sessions.details.attendees;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.attendees.ProgramAttendeesArgs;
import net.pelvevik.androidcolocator.attendees.ProgramAttendeesViewModel;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.ids.IntentFactory;
import com.google.android.material.color.MaterialColors;
import android.graphics.Color;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PersonListItem;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ProgramAttendeesFragment extends PagingListFragment<PersonListItem, SimplePagingViewState<PersonListItem>, ProgramAttendeesViewModel> implements PeopleListAdapter.Callbacks {
    /**
     * Built with this fragment as its callbacks receiver, so list clicks come back into the
     * methods below; getAdapter hands this one instance to the base list.
     */
    private final PeopleListAdapter attendeesAdapter = new PeopleListAdapter(this);

    /**
     * Assigned from outside the class; getNavigator throws an uninitialized-property exception
     * while it is still null.
     */
    public IntentFactory navigator;
    /**
     * Stays null until onAttach parses the argument bundle.
     */
    private ProgramAttendeesArgs args;

    /**
     * These four getters give the base list the shared common strings for its empty and error
     * states.
     */
    @Override
    public int getNoResultsTitleRes() {
        return R.string.common_no_results_title;
    }

    @Override
    public int getNoResultsMessageRes() {
        return R.string.common_no_results_message;
    }

    @Override
    public int getErrorTitleRes() {
        return R.string.common_error_title;
    }

    @Override
    public int getErrorMessageRes() {
        return R.string.common_error_message;
    }

    @Override
    public ProgramAttendeesViewModel createViewModel() {
        // Scoped to this fragment through the base class's factory, so the same view model
        // instance is returned for as long as this fragment's ViewModelStore lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(ProgramAttendeesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[ProgramAttendeesViewModel::class.java]");
        return (ProgramAttendeesViewModel) viewModel;
    }

    @Override
    protected PeopleListAdapter getAdapter() {
        return this.attendeesAdapter;
    }

    public final IntentFactory getNavigator() {
        IntentFactory programAttendeesNavigator = this.navigator;
        if (programAttendeesNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            return null;
        }
        return programAttendeesNavigator;
    }

    // Delegates to the interface's default implementation.
    @Override
    public void onPeopleTypeClick(PeopleType action) {
        // Clicks on a people type keep the interface's default behaviour.
        PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, action);
    }

    // Delegates to the interface's default implementation.
    @Override
    public void onPersonClick(Person person) {
        // Plain person clicks also keep the default; selection with list context arrives in
        // onPersonSelectedInList.
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws IllegalStateException when the fragment was created without an arguments bundle.
        Bundle requireArguments = requireArguments();
        ProgramAttendeesArgs.Companion companion = ProgramAttendeesArgs.Companion;
        Intrinsics.checkNotNullExpressionValue(requireArguments, "this");
        this.args = companion.fromBundle(requireArguments);
        ProgramAttendeesViewModel viewModel = getViewModel();
        ProgramAttendeesArgs programAttendeesArgs = this.args;
        if (programAttendeesArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            programAttendeesArgs = null;
        }
        String sessionId = programAttendeesArgs.getSessionId();
        ProgramAttendeesArgs programAttendeesArgs2 = this.args;
        if (programAttendeesArgs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            programAttendeesArgs2 = null;
        }
        // Runs on every attach, with the session id first and the event id second.
        viewModel.initialize(sessionId, programAttendeesArgs2.getEventId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity lifecycleActivity = getActivity();
        MessageListener messageListener = null;
        // A host activity that does not implement MessageListener leaves the attendees title
        // unshown.
        if (lifecycleActivity instanceof MessageListener) {
            messageListener = (MessageListener) lifecycleActivity;
        }
        if (messageListener != null) {
            String title = getString(R.string.common_attendees);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.common_attendees)");
            messageListener.showMessage(title);
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // Falls back to white when the current theme does not resolve backgroundColor.
        view.setBackgroundColor(MaterialColors.getColor(view, R.attr.backgroundColor, Color.WHITE));
    }

    @Override
    public void onPersonSelectedInList(Person person, List<? extends Person> people, int index) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(people, "people");
        IntentFactory navigator = getNavigator();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Passes the whole list with the tapped index, for example index 2 of five people, so the
        // people screen knows every person and which one was chosen; the event id comes from the
        // view model, which received it in onAttach.
        startActivity(navigator.createPeopleIntent(requireContext, people, index, getViewModel().getEventId()));
    }
}
