/*
 * Shows a paged list of the speakers for one program, and opens a people screen when a person in
 * the list is tapped. The constructor builds the adapter with this fragment as its callback
 * target. It also sets up a lazy holder that turns the fragment's argument bundle into
 * `ProgramSpeakersFragmentArgs` on first read. `onAttach` passes the program id from those
 * arguments to the `SpeakerListViewModel` made by `createViewModel`. `onViewCreated` shows the
 * arguments title through the host activity and sets the background colour.
 * `onPersonSelectedInList` builds an intent with the externally set `navigator` and the event id,
 * so both the arguments bundle and `navigator` must be in place before those calls.
 */
package com.dravono.apps.feature.sessions.details.speakers;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.ids.IntentFactory;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.PersonListItem;

import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.speakers.SpeakerListViewModel;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.forms.model.Person;

/**
 * Paged list whose adapter is `delegate`, which is built with this fragment passed in; the `PeopleListAdapter.Callbacks`
 * callbacks below arrive from that adapter.
 */
public final class ProgramSpeakersFragment
    extends PagingListFragment<PersonListItem, SimplePagingViewState<PersonListItem>, SpeakerListViewModel>
    implements PeopleListAdapter.Callbacks
{

    /**
     * Kotlin `Lazy` that holds the parsed arguments; `ArgsSupplier` computes the value once, and
     * every later `getArgs` call reuses it.
     */
    private final kotlin.Lazy args$delegate;
    private final PeopleListAdapter delegate;
    /**
     * Must be assigned before a person is selected, because `getNavigator` throws while it is
     * still null.
     */
    public IntentFactory navigator;

    public ProgramSpeakersFragment()
    {
        // Created once per fragment instance and returned unchanged by every `getAdapter` call.
        this.delegate = new PeopleListAdapter(this);
        // Lazily parses the fragment arguments on first access
        final class ArgsSupplier
            extends kotlin.jvm.internal.Lambda<ProgramSpeakersFragmentArgs>
            implements kotlin.jvm.functions.Function0<ProgramSpeakersFragmentArgs>
        {
            ArgsSupplier()
            {
                // Arity 0 matches `Function0`, whose `invoke` takes no arguments.
                super(0);
            }

            @Override
            public final ProgramSpeakersFragmentArgs invoke()
            {
                ProgramSpeakersFragmentArgs.Companion companion = ProgramSpeakersFragmentArgs.Companion;
                // `requireArguments` throws `IllegalStateException` when the fragment has no
                // arguments bundle, so the first `getArgs` call fails instead of yielding null.
                Bundle requireArguments = ProgramSpeakersFragment.this.requireArguments();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
                return companion.fromBundle(requireArguments);
            }
        }
        // Only wraps the supplier; the bundle is first read when `getArgs` runs, so arguments
        // attached after construction are still seen.
        this.args$delegate = kotlin.LazyKt.lazy(new ArgsSupplier());
    }

    private final ProgramSpeakersFragmentArgs getArgs()
    {
        return (ProgramSpeakersFragmentArgs) this.args$delegate.getValue();
    }

    @Override
    public void onPersonSelectedInList(Person person, List<? extends Person> listList, int index)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(person, "person");
        // The name "people" is only the label used in the exception message when `listList` is
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listList, "people");
        IntentFactory navigator = getNavigator();
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The whole list and the tapped index are passed on together with the event id. For
        // example, tapping the third of five speakers passes the five-person list and index 2.
        startActivity(navigator.createPeopleIntent(requireContext, listList, index, getArgs().getEventId()));
    }

    @Override
    public SpeakerListViewModel createViewModel()
    {
        // `ViewModelProvider` scoped to this fragment returns the `SpeakerListViewModel` held in
        // the fragment's `ViewModelStore`, and uses `getViewModelFactory` only when none exists
        // yet.
        ViewModel viewModelProvider = new ViewModelProvider(this, getViewModelFactory()).get(SpeakerListViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelProvider, "ViewModelProvider(this, viewModelFactory)[ProgramSpeakersViewModel::class.java]");
        return (SpeakerListViewModel) viewModelProvider;
    }

    @Override
    protected PeopleListAdapter getAdapter()
    {
        return this.delegate;
    }

    /**
     * `navigator` is a public field filled from outside; reading it while still null ends in a
     * throw, and if `Intrinsics.throwUninitializedPropertyAccessException` returns, `throw null` raises a `NullPointerException`.
     */
    public final IntentFactory getNavigator()
    {
        IntentFactory navigator = this.navigator;
        if (navigator != null)
        {
            return navigator;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    @Override
    public void onAttach(Context context)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        SpeakerListViewModel viewModel = getViewModel();
        // `onAttach` comes before `onCreate` and `onViewCreated` in the fragment lifecycle, so the
        // program id is set before the view exists.
        viewModel.setProgramId(getArgs().getProgramId());
    }

    @Override
    public void onPeopleTypeClick(PeopleType type)
    {
        // Forwards to the default body declared in `PeopleListAdapter.Callbacks`; this fragment
        // adds nothing for type clicks.
        PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, type);
    }

    @Override
    public void onPersonClick(Person person)
    {
        // Also uses the interface default; only list selections go through
        // `onPersonSelectedInList` here.
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity lifecycleActivity = this.getActivity();
        MessageListener messageListener = null;
        // An activity that is not a `MessageListener`, or no activity at all, just skips this step.
        if (lifecycleActivity instanceof MessageListener)
        {
            messageListener = (MessageListener) lifecycleActivity;
        }
        if (messageListener != null)
        {
            messageListener.showMessage(getArgs().getTitle());
        }
        Context context = view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The colour resource is resolved through the view's own context.
        view.setBackgroundColor(ViewExtensionsKt.getContextColor(context, R.color.kh_a_f));
    }


}
