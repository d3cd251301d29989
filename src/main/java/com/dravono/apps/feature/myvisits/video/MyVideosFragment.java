/*
 * Shows a paged list of programs for one event through PagingListFragment, with MyVideosAdapter
 * drawing the items and reporting taps back through its Callbacks. The event id goes from
 * Factory.newInstance into the fragment arguments, is read lazily on first use, and is handed to
 * the MyVideosPresenter in onAttach. Program callbacks either toggle a bookmark through the
 * presenter or start an activity built by the navigator, which must be assigned from outside
 * before such a callback fires. The resource getters give the base class ids taken from
 * VisitsResources.
 */
package com.dravono.apps.feature.myvisits.video;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.myvideos.MyVideosAdapter;
import net.pelvevik.androidcolocator.myvideos.MyVideosPresenter;
import net.pelvevik.androidcolocator.myvisits.IntentFactory;
import net.pelvevik.androidcolocator.myvisits.VisitsResources;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;

public final class MyVideosFragment
    extends PagingListFragment<DistinctItem, SimplePagingViewState<DistinctItem>, MyVideosPresenter>
    implements MyVideosAdapter.Callbacks {

    /**
     * Shared creator; use newInstance so the arguments hold event_id, which the lazy eventId below
     * requires.
     */
    public static final Factory factory = new Factory(null);

    /**
     * The adapter gets this fragment as its Callbacks, so taps arrive in onProgramClick and
     * onProgramBookmarkChanged.
     */
    private final MyVideosAdapter adapter = new MyVideosAdapter(this);
    /**
     * Each field below is returned by exactly one getter, matched by the getter rather than the
     * field name: getNoResultsAnimRes returns this one, VisitsResources.noResultsAnim.
     */
    private final int loadingLayoutRes = VisitsResources.noResultsAnim;
    private final int errorLayoutRes = VisitsResources.noResultsTitle;
    private final int emptyLayoutRes = VisitsResources.noResultsMessage;
    private final int headerLayoutRes = VisitsResources.errorTitle;
    private final int itemLayoutRes = VisitsResources.errorMessage;

    /**
     * Computed on the first getEventId call and cached. requireArguments throws
     * IllegalStateException with no arguments, and checkNotNull throws NullPointerException when
     * event_id is absent.
     */
    private final kotlin.Lazy eventId = kotlin.LazyKt.lazy(() -> {
        String eventId = requireArguments().getString("event_id");
        Intrinsics.checkNotNull(eventId);
        return eventId;
    });

    /**
     * Public so it can be set by assignment; getNavigator throws while it is still null.
     */
    public IntentFactory navigator;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both values go into the arguments, but only event_id is read in this class.
         */
        public final MyVideosFragment newInstance(String eventId, String eventName) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            MyVideosFragment myVideosFragment = new MyVideosFragment();
            myVideosFragment.setArguments(androidx.core.os.BundleKt.bundleOf(
                kotlin.TuplesKt.to("event_id", eventId),
                kotlin.TuplesKt.to("event_name", eventName)
            ));
            return myVideosFragment;
        }
    }

    private final String getEventId() {
        return (String) eventId.getValue();
    }

    @Override
    public MyVideosPresenter createViewModel() {
        // The provider is scoped to this fragment, so repeated calls for the same owner get the
        // same presenter back.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory())
            .get(MyVideosPresenter.class);
        Intrinsics.checkNotNullExpressionValue(
            viewModel,
            "ViewModelProvider(this, viewModelFactory)[MyVideosViewModel::class.java]"
        );
        return (MyVideosPresenter) viewModel;
    }

    @Override
    protected MyVideosAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public int getErrorMessageRes() {
        return this.itemLayoutRes;
    }

    @Override
    public int getErrorTitleRes() {
        return this.headerLayoutRes;
    }

    /**
     * navigator must be assigned before any program callback runs. While it is null this never
     * returns normally: if Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
     */
    public final IntentFactory getNavigator() {
        IntentFactory requestManager = this.navigator;
        if (requestManager != null) {
            return requestManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Runs after super.onAttach. Resolving eventId here makes a missing event_id fail as soon
        // as the fragment attaches. setEvent is called again on every attach.
        MyVideosPresenter viewModel = getViewModel();
        String eventId = getEventId();
        Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
        viewModel.setEvent(eventId);
    }

    @Override
    public void onProgramBookmarkChanged(Program program, List<Program> allProgram, int position) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(allProgram, "allProgram");
        // getContext is null once the fragment is detached; the callback then does nothing.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Passes the whole list plus position so the opened screen gets every program and knows
        // which one was chosen.
        startActivity(getNavigator().createForItems(context, allProgram, position));
    }

    @Override
    public void onProgramClick(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // A click only toggles the bookmark through the presenter; it does not navigate.
        getViewModel().toggleBookmark(program);
    }

    @Override
    public int getNoResultsAnimRes() {
        return this.loadingLayoutRes;
    }

    @Override
    public int getNoResultsMessageRes() {
        return this.emptyLayoutRes;
    }

    @Override
    public int getNoResultsTitleRes() {
        return this.errorLayoutRes;
    }
}
