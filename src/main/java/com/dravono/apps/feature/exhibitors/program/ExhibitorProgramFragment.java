/*
 * Shows one exhibitor's sessions as a paged list, backed by ExhibitorProgramViewModel and rendered
 * by ProgramAdapter. Navigation arguments are parsed lazily. On attach, the exhibitor id and
 * program format start the view model, and the same format is set on the adapter so rows match the
 * data. Adapter callbacks come back here: bookmark toggles go to the view model, a session tap
 * opens the program carousel, and an exhibitor tap opens the exhibitors carousel in
 * ExhibitorsActivity. Change animations are switched off once the list view exists.
 */
package com.dravono.apps.feature.exhibitors.program;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.exhibitorprogram.ExhibitorProgramFragmentArgs;
import net.pelvevik.androidcolocator.exhibitorprogram.ExhibitorProgramViewModel;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator;
import net.pelvevik.androidcolocator.navigation.ExhibitorsCarouselFragmentArgs;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramAdapter;

/**
 * Renders list of exhibitor sessions i.e program
 */
public final class ExhibitorProgramFragment
        extends PagingListFragment<DistinctItem, SimplePagingViewState<DistinctItem>, ExhibitorProgramViewModel>
        implements ProgramAdapter.ProgramAdapterCallbacks {

    /**
     * Read only through getNavigator, which throws while this is null.
     */
    public ExhibitorNavigator navigator;

    private final ProgramAdapter adapter = new ProgramAdapter(this);
    private final Lazy args$delegate;

    /**
     * These four string resource ids are returned by the no-results and error getters:
     * getNoResultsMessageRes returns listLayoutRes, getNoResultsTitleRes returns emptyLayoutRes,
     * getErrorTitleRes returns errorLayoutRes and getErrorMessageRes returns itemLayoutRes.
     */
    private final int listLayoutRes = R.string.exhibitor_program_no_results_message;
    private final int emptyLayoutRes = R.string.exhibitor_program_no_results_title;
    private final int errorLayoutRes = R.string.exhibitor_program_error_title;
    private final int itemLayoutRes = R.string.exhibitor_program_error_message;

    public ExhibitorProgramFragment() {
        // Parses the arguments once, on the first getArgs call. requireArguments throws
        // IllegalStateException when no bundle was set.
        args$delegate = LazyKt.lazy(new Function0<ExhibitorProgramFragmentArgs>() {
            @Override
            public final ExhibitorProgramFragmentArgs invoke() {
                ExhibitorProgramFragmentArgs.Companion companion = ExhibitorProgramFragmentArgs.Companion;
                Bundle requireArguments = ExhibitorProgramFragment.this.requireArguments();
                Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
                return companion.fromBundle(requireArguments);
            }
        });
    }

    private final ExhibitorProgramFragmentArgs getArgs() {
        return (ExhibitorProgramFragmentArgs) args$delegate.getValue();
    }

    @Override
    public int getNoResultsMessageRes() {
        return listLayoutRes;
    }

    @Override
    public int getNoResultsTitleRes() {
        return emptyLayoutRes;
    }

    @Override
    public int getErrorTitleRes() {
        return errorLayoutRes;
    }

    @Override
    public int getErrorMessageRes() {
        return itemLayoutRes;
    }

    @Override
    public ExhibitorProgramViewModel createViewModel() {
        // Scoped to this fragment, so repeated createViewModel calls from the same fragment get
        // the same view model instance.
        ViewModel vm = new ViewModelProvider(this, getViewModelFactory()).get(ExhibitorProgramViewModel.class);
        return (ExhibitorProgramViewModel) vm;
    }

    @Override
    protected ProgramAdapter getAdapter() {
        return adapter;
    }

    /**
     * Throws UninitializedPropertyAccessException when navigator is unset; the throw null after it
     * is unreachable.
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
    public void onAttendanceToggle(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // The view model owns the bookmark state; this method only forwards the tapped session.
        getViewModel().toggleBookmark(program);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The view model and the adapter must get the same program format, which is why both read
        // it from the arguments in one place.
        getViewModel().initialize(getArgs().getExhibitorId(), getArgs().getProgramFormat());
        getAdapter().setFormat(getArgs().getProgramFormat());
    }

    @Override
    public void onProgramSelected(Program program, List<Program> allPrograms, int selectedPosition) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(allPrograms, "allPrograms");

        // A null context means the fragment is detached, and the tap is then dropped silently.
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        // The carousel gets the full list and the tapped index, so it opens on the selected
        // session.
        startActivity(this.getNavigator().createProgramCarouselIntent(context, allPrograms, selectedPosition));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Turning off change animations on a SimpleItemAnimator stops rows from cross-fading when
        // an item is updated in place, for example after a bookmark toggle. Any other kind of
        // animator is left as it is.
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onPagingPaused() {
        // These paging and session-click callbacks keep the interface defaults by delegating to
        // DefaultImpls.
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onPagingPaused(this);
    }

    @Override
    public void onPagingResumed() {
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onPagingResumed(this);
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int selectedPosition) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");

        Context context = this.getContext();
        if (context == null) {
            return;
        }

        // Builds the id list that the carousel needs. collectionSizeOrDefault sizes it to the
        // collection, for example three slots for three exhibitors, and uses 10 only for
        // non-collection iterables.
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allExhibitors, 10));
        Iterator<Exhibitor> it = allExhibitors.iterator();
        while (it.hasNext()) {
            list.add(it.next().getId());
        }

        // The selected position indexes into the id list. For exhibitors [A, B, C] and position 1,
        // the ids are [A, B, C] and the carousel starts on B.
        ExhibitorsCarouselFragmentArgs args = new ExhibitorsCarouselFragmentArgs(selectedPosition, ExhibitorFragmentFactory.Companion.create(getArgs().getEventId(), list));

        // The activity is themed with the app's current primary colour from the base class's
        // coloring manager.
        startActivity(ExhibitorsActivity.Companion.createIntent(context, args.toBundle(), getAppColoringManager().getColoring().getPrimaryColor()));
    }

    @Override
    public void onSessionClick(Program program) {
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onSessionClick(this, program);
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean isLast) {
        // Only checks that exhibitor is not null; this fragment takes no further action when an
        // exhibitor's saved state changes.
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
    }
}
