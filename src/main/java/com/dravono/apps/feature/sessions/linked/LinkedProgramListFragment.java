/*
 * Shows a paged list of programs linked to one program, and sets the action bar title from what
 * the list holds. Arguments are parsed lazily from the fragment bundle. `onAttach` passes their
 * program id to `LinkedProgramListViewModel.initialize`. Each rendered state then runs the title
 * rule in `onRenderState`, after the base class has rendered it. Adapter callbacks toggle
 * bookmarks through the view model and open `ProgramCarouselActivity` with the full program list
 * and index; the exhibitor callbacks only check their parameters. `onViewCreated` turns off change
 * animations, so changed items are redrawn without the change animation.
 */
package com.dravono.apps.feature.sessions.linked;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.pelvevik.androidcolocator.aggregation.ProgramAggregation;
import net.pelvevik.androidcolocator.aggregation.TextAggregation;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.HeaderItem;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramAdapter;

/**
 * Paged list of `DistinctItem` items whose action bar title is driven by `onRenderState`.
 */
public final class LinkedProgramListFragment
    extends PagingListFragment<DistinctItem, SimplePagingViewState<DistinctItem>, LinkedProgramListViewModel>
    implements ProgramAdapter.ProgramAdapterCallbacks
{
    /**
     * Built in the constructor with this fragment as its `ProgramAdapterCallbacks` target, and
     * handed to the base class through `getAdapter`.
     */
    private final ProgramAdapter adapter;
    private final kotlin.Lazy args$delegate;
    /**
     * Returned by `getErrorMessageRes`.
     */
    private final int emptyTextRes = R.string.kh_h_q;
    /**
     * Returned by `getErrorTitleRes`.
     */
    private final int errorTextRes = R.string.kh_h_d;
    public FilterCommunicator navigator;
    /**
     * Returned by `getNoResultsTitleRes`; it holds a string resource id.
     */
    private final int layoutRes = R.string.kh_h_g;

    public LinkedProgramListFragment()
    {
        super();
        adapter = new ProgramAdapter(this);
        // Only wraps the supplier; the bundle is first read when `getArgs` runs.
        args$delegate = kotlin.LazyKt.lazy(new LinkedProgramArgsSupplier());
    }

    private final LinkedProgramListFragmentArgs getArgs()
    {
        return (LinkedProgramListFragmentArgs) args$delegate.getValue();
    }

    @Override
    public LinkedProgramListViewModel createViewModel()
    {
        // Returns the view model held in this fragment's store, and creates it with
        // `getViewModelFactory` only when none exists yet.
        ViewModel viewModel3 = ViewModelProviders.of(this, this.getViewModelFactory())
            .get(LinkedProgramListViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel3, "ViewModelProviders.of(this, viewModelFactory)[LinkedProgramListViewModel::class.java]");
        return (LinkedProgramListViewModel) viewModel3;
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> list, int index)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "allExhibitors");
    }

    @Override
    protected ProgramAdapter getAdapter()
    {
        return this.adapter;
    }

    @Override
    public void onRenderState(SimplePagingViewState<DistinctItem> state)
    {
        String text = null;
        androidx.appcompat.app.ActionBar supportActionBar = null;
        AppCompatActivity activity = null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // The base class renders the list first; the title logic below only reads `state` and
        // changes the action bar.
        super.onRenderState(state);
        Iterable headerItems = state.getItems();
        // Collects `HeaderItem` entries only to learn whether any exist; their contents are never
        // read.
        Collection filteredItems = new ArrayList();
        for (Object item : headerItems)
        {
            if (item instanceof HeaderItem)
            {
                filteredItems.add(item);
            }
        }
        // Title rule: any `HeaderItem` in the items uses the title from the arguments. With no `HeaderItem`
        // but at least one `Program`, the title comes from the first `Program`. With neither, the
        // arguments title is used. Example: [`Program` A, `Program` B] takes A's title; [`HeaderItem`, `Program`
        // A] takes the arguments title.
        if (filteredItems.isEmpty())
        {
            Iterable programs = state.getItems();
            Collection filteredPrograms = new ArrayList();
            for (Object candidate : programs)
            {
                if (candidate instanceof Program)
                {
                    filteredPrograms.add(candidate);
                }
            }
            if (!filteredPrograms.isEmpty())
            {
                FragmentActivity lifecycleActivity = getActivity();
                AppCompatActivity appCompatActivity = null;
                if (lifecycleActivity instanceof AppCompatActivity)
                {
                    appCompatActivity = (AppCompatActivity) lifecycleActivity;
                }
                if (appCompatActivity != null)
                {
                    supportActionBar = appCompatActivity.getSupportActionBar();
                }
                if (supportActionBar == null)
                {
                    // With no `AppCompatActivity` host or no action bar, the method returns
                    // without setting any title and never reaches the arguments fallback below.
                    return;
                }
                // The items are filtered for `Program` a second time so that the first one can be
                // taken.
                Iterable stateItems = state.getItems();
                ArrayList onlyPrograms = new ArrayList();
                for (Object stateItem : stateItems)
                {
                    if (stateItem instanceof Program)
                    {
                        onlyPrograms.add(stateItem);
                    }
                }
                // This list is never empty here, because the check above found a `Program` in the
                // same `state.getItems()` items.
                ProgramAggregation aggregation = ((Program) kotlin.collections.CollectionsKt.first(onlyPrograms)).getAggregation();
                TextAggregation textAggregation = null;
                if (aggregation instanceof TextAggregation)
                {
                    textAggregation = (TextAggregation) aggregation;
                }
                // When the aggregation is not a `TextAggregation`, `text` stays null and null is passed to
                // the action bar.
                if (textAggregation != null)
                {
                    text = textAggregation.getText();
                }
                supportActionBar.setTitle(text);
                return;
            }
        }
        // Reached when a `HeaderItem` exists or no `Program` exists, so an empty item list also
        // ends up showing the arguments label.
        FragmentActivity currentActivity = getActivity();
        if (currentActivity instanceof AppCompatActivity)
        {
            activity = (AppCompatActivity) currentActivity;
        }
        if (activity != null)
        {
            supportActionBar = activity.getSupportActionBar();
        }
        if (supportActionBar != null)
        {
            // Skipped silently when the host has no support action bar.
            supportActionBar.setTitle(getArgs().getLabel());
        }
    }

    @Override
    public void onAttach(Context context)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        LinkedProgramListViewModel viewModel = getViewModel();
        // Runs before `onViewCreated`, so the view model gets its program id before the view is
        // set up.
        viewModel.initialize(getArgs().getProgramId());
    }

    @Override
    public void onAttendanceToggle(Program program)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(program, "program");
        getViewModel().toggleBookmark(program);
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean isFavorite)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
    }

    @Override
    public void onSessionClick(Program program)
    {
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onSessionClick(this, program);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // `getRecyclerView` comes from the base class and is read only after `super.onViewCreated`
        // has run.
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        SimpleItemAnimator it = null;
        // Only an animator of type `SimpleItemAnimator` is changed; a null animator or one of any other type is
        // left as it is.
        if (itemAnimator instanceof SimpleItemAnimator)
        {
            it = (SimpleItemAnimator) itemAnimator;
        }
        if (it != null)
        {
            it.setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onProgramSelected(Program program, List<Program> list, int index)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(program, "program");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "allProgram");
        Context context = this.getContext();
        // `getContext` is null while the fragment is detached; the tap is then ignored rather than
        // throwing as `requireContext` would.
        if (context == null)
        {
            return;
        }
        // The carousel receives the full list and the index. For example, tapping the second of
        // four programs passes all four and index 1.
        startActivity(ProgramCarouselActivity.Companion.createIntent(context, list, index));
    }

    @Override
    public void onPagingPaused()
    {
        // Uses the interface default; nothing fragment-specific happens when paging pauses.
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onPagingPaused(this);
    }

    @Override
    public int getErrorMessageRes()
    {
        return this.emptyTextRes;
    }

    @Override
    public int getErrorTitleRes()
    {
        return this.errorTextRes;
    }

    @Override
    public int getNoResultsTitleRes()
    {
        return this.layoutRes;
    }

    @Override
    public void onPagingResumed()
    {
        // Uses the interface default, mirroring `onPagingPaused`.
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onPagingResumed(this);
    }


    // Lazily parses the fragment arguments on first access
    private final class LinkedProgramArgsSupplier
        extends kotlin.jvm.internal.Lambda<LinkedProgramListFragmentArgs>
        implements kotlin.jvm.functions.Function0<LinkedProgramListFragmentArgs>
    {

        LinkedProgramArgsSupplier()
        {
            // Arity 0 matches `Function0`, whose `invoke` takes no arguments.
            super(0);
        }

        @Override
        public final LinkedProgramListFragmentArgs invoke()
        {
            LinkedProgramListFragmentArgs.Companion companion = LinkedProgramListFragmentArgs.Companion;
            // `requireArguments` throws when no arguments bundle was set, so a missing bundle
            // surfaces on the first `getArgs` call.
            Bundle requireArguments = LinkedProgramListFragment.this.requireArguments();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
            return companion.fromBundle(requireArguments);
        }


    }
}
