/*
 * Lists the exhibitors tied to one program, with the paging done through
 * ProgramLinkedExhibitorsViewModel. The program id comes from the fragment arguments and is passed
 * to the view model in onAttach. The fragment is its own adapter's callback target. A click opens
 * the exhibitor screen through the navigator, with the whole list and the clicked position. A save
 * change asks the view model to toggle the bookmark.
 */
package com.dravono.apps.feature.sessions.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.ids.IntentFactory;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;

import net.pelvevik.androidcolocator.exhibitor.ExhibitorAdapter;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.Lazy;
import net.pelvevik.androidcolocator.program2.ProgramLinkedExhibitorsFragmentArgs;
import net.pelvevik.androidcolocator.program2.ProgramLinkedExhibitorsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Paged list of exhibitors linked to a program; the adapter reports item actions through the ExhibitorAdapter.Callbacks
 * callbacks.
 */
public final class ProgramLinkedExhibitorsFragment extends PagingListFragment<ListItem, SimplePagingViewState<ListItem>, ProgramLinkedExhibitorsViewModel> implements ExhibitorAdapter.Callbacks {
    private final Lazy argsLazy;
    /**
     * Built when the fragment is constructed, with this fragment as its Callbacks; getAdapter
     * returns this single instance.
     */
    private final ExhibitorAdapter adapter = new ExhibitorAdapter(this, false, false, false, 14, null);
    /**
     * Public and never assigned in this class; getNavigator throws until it is set, so it must be
     * assigned before an exhibitor is clicked.
     */
    public IntentFactory navigator;

    public ProgramLinkedExhibitorsFragment() {
        Lazy lazy;
        final class ArgsProvider extends Lambda<ProgramLinkedExhibitorsFragmentArgs> implements kotlin.jvm.functions.Function0<ProgramLinkedExhibitorsFragmentArgs> {

            ArgsProvider() {
                super(0);
            }

            @Override
            public final ProgramLinkedExhibitorsFragmentArgs invoke() {
                ProgramLinkedExhibitorsFragmentArgs.ArgsParser topCompanion = ProgramLinkedExhibitorsFragmentArgs.Companion;
                Bundle bundle = ProgramLinkedExhibitorsFragment.this.requireArguments();
                Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
                return topCompanion.fromBundle(bundle);
            }
        }
        // Lazy because arguments are not available during construction; the bundle is parsed once,
        // on the first getArgs call in onAttach.
        lazy = kotlin.LazyKt.lazy(new ArgsProvider());
        this.argsLazy = lazy;
    }

    private final ProgramLinkedExhibitorsFragmentArgs getArgs() {
        return (ProgramLinkedExhibitorsFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public ProgramLinkedExhibitorsViewModel createViewModel() {
        // Scoped to this fragment, so repeated requests return the same instance while the
        // fragment's view model store lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(ProgramLinkedExhibitorsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[ProgramLinkedExhibitorsViewModel::class.java]");
        return (ProgramLinkedExhibitorsViewModel) viewModel;
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int position) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
        Context context = getContext();
        // A detached fragment has no context, and then the click does nothing.
        if (context != null) {
            // The whole list and the clicked index are passed, not just the one exhibitor.
            startActivity(getNavigator().createExhibitorsIntent(context, allExhibitors, position));
        }
    }

    @Override
    protected ExhibitorAdapter getAdapter() {
        return this.adapter;
    }

    public final IntentFactory getNavigator() {
        IntentFactory navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean saved) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        // toggleBookmark receives only the exhibitor.
        getViewModel().toggleBookmark(exhibitor);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The view model receives the argument in onAttach, before the view exists. This runs on
        // every attach, so setProgramId can be called more than once, and arguments must already be set.
        getViewModel().setProgramId(getArgs().getProgramId());
    }
}
