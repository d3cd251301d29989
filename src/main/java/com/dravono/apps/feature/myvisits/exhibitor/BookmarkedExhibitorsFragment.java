/*
 * Shows the exhibitors a user bookmarked for one event as a paged list and reacts to taps on its
 * rows. newInstance stores the event id in the arguments. onAttach reads that id lazily and hands
 * it to the view model, which supplies the pages that the base class renders through the shared
 * adapter. A row tap opens the exhibitor screen with the ids of every listed exhibitor, and a
 * save-toggle tap asks the view model to flip that bookmark. The three resource getters feed the
 * base class's empty-state view.
 */
package com.dravono.apps.feature.myvisits.exhibitor;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.exhibitor.ExhibitorAdapter;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.myvisits.IntentFactory;
import net.pelvevik.androidcolocator.we.BookmarkedExhibitorsViewModel;

/**
 * Paged list of the exhibitors bookmarked for one event. It is also the adapter's ExhibitorAdapter.Callbacks listener:
 * the adapter is built with this fragment as its first argument.
 */
public final class BookmarkedExhibitorsFragment
        extends PagingListFragment<ListItem, net.pelvevik.androidcolocator.paging.SimplePagingViewState<ListItem>, BookmarkedExhibitorsViewModel>
        implements ExhibitorAdapter.Callbacks {
    public static final Companion Companion = new Companion(null);
    public IntentFactory navigator;
    private final ExhibitorAdapter adapter = new ExhibitorAdapter(this, false, false, false, 14, null);
    private final int itemLayoutRes = R.string.my_visit_exhibitors_no_results_title;
    private final int noResultsAnimationRes = R.string.lottie_no_results;
    private final int noResultsMessageRes = R.string.my_visit_exhibitors_no_results_message;
    /**
     * Read once, on first access, from the "event_id" argument. A missing argument throws on that
     * first read, so the fragment must be built through newInstance, or be given that key, before
     * onAttach.
     */
    private final kotlin.Lazy eventId;

    public BookmarkedExhibitorsFragment() {
        final class EventIdInitializer extends kotlin.jvm.internal.Lambda<String>
                implements kotlin.jvm.functions.Function0<String> {
            EventIdInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                String eventId = BookmarkedExhibitorsFragment.this.requireArguments().getString("event_id");
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventId);
                return eventId;
            }
        }
        eventId = kotlin.LazyKt.lazy(new EventIdInitializer());
    }

    private final String getEventId() {
        return (String) eventId.getValue();
    }

    @Override
    public BookmarkedExhibitorsViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(BookmarkedExhibitorsViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProvider(this, viewModelFactory)[BookmarkedExhibitorsViewModel::class.java]");
        return (BookmarkedExhibitorsViewModel) viewModel;
    }

    @Override
    public void onExhibitorClick(net.pelvevik.androidcolocator.exhibitor.Exhibitor exhibitor,
            List<net.pelvevik.androidcolocator.exhibitor.Exhibitor> allExhibitors, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
        // Ids are copied in list order so that index, the tapped exhibitor's position in
        // allExhibitors, also points at its id. For example, tapping B in [A, B, C] sends the ids
        // [A, B, C] with index 1. The initial capacity is the list's size.
        ArrayList<String> exhibitorIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allExhibitors, 10));
        Iterator<net.pelvevik.androidcolocator.exhibitor.Exhibitor> iterator = allExhibitors.iterator();
        while (iterator.hasNext()) {
            exhibitorIds.add(iterator.next().getId());
        }
        IntentFactory exhibitorNavigator = getNavigator();
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String id = getEventId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "eventId");
        // The next screen receives the event id, the whole id list, the starting index and the
        // app's current primary color.
        startActivity(exhibitorNavigator.createForStrings(context, id, exhibitorIds, index, getAppColoringManager().getColoring().getPrimaryColor()));
    }

    @Override
    protected ExhibitorAdapter getAdapter() {
        return adapter;
    }

    /**
     * navigator is a public field that must be set from outside this class before the first tap.
     * While it is null, this getter throws UninitializedPropertyAccessException instead of
     * returning null.
     */
    public final IntentFactory getNavigator() {
        IntentFactory exhibitorNavigator = navigator;
        if (exhibitorNavigator == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        return exhibitorNavigator;
    }

    @Override
    public void onExhibitorSaveChanged(net.pelvevik.androidcolocator.exhibitor.Exhibitor exhibitor, boolean isBookmarked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        // The isBookmarked flag is not used; the view model toggles the bookmark from the
        // exhibitor alone.
        getViewModel().toggleBookmark(exhibitor);
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        BookmarkedExhibitorsViewModel viewModel = getViewModel();
        String id = getEventId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "eventId");
        // The view model learns the event here, at attach time, before the list needs data. If the
        // argument is missing, this read fails at attach.
        viewModel.setEvent(id);
    }

    @Override
    public int getNoResultsTitleRes() {
        // The empty-state title comes from the field named itemLayoutRes, which holds a string
        // resource.
        return itemLayoutRes;
    }

    @Override
    public int getNoResultsMessageRes() {
        return noResultsMessageRes;
    }

    @Override
    public int getNoResultsAnimRes() {
        return noResultsAnimationRes;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final BookmarkedExhibitorsFragment newInstance(String eventId) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventId, "eventId");
            BookmarkedExhibitorsFragment fragment = new BookmarkedExhibitorsFragment();
            // The "event_id" key must match the one the lazy eventId reads.
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(
                    kotlin.TuplesKt.to("event_id", eventId)));
            return fragment;
        }
    }
}
