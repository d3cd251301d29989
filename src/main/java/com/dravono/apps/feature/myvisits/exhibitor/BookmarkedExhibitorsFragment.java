package com.dravono.apps.feature.myvisits.exhibitor;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.ac.f;
import net.pelvevik.androidcolocator.ac.h;
import net.pelvevik.androidcolocator.myvisits.b;
import net.pelvevik.androidcolocator.we.d;

/**
 * Paged list of the exhibitors bookmarked for one event. It is also the adapter's f.a listener:
 * the adapter is built with this fragment as its first argument.
 */
public final class BookmarkedExhibitorsFragment
        extends PagingListFragment<h, net.pelvevik.androidcolocator.sc.h<h>, d>
        implements f.a {
    public static final Companion Companion = new Companion(null);
    public b navigator;
    private final f adapter = new f(this, false, false, false, 14, null);
    private final int itemLayoutRes = net.pelvevik.androidcolocator.ue.h.j;
    private final int noResultsAnimationRes = net.pelvevik.androidcolocator.ue.h.s;
    private final int noResultsMessageRes = net.pelvevik.androidcolocator.ue.h.r;
    private final net.pelvevik.androidcolocator.ck.i eventId;

    public BookmarkedExhibitorsFragment() {
        final class EventIdInitializer extends net.pelvevik.androidcolocator.ok.k<String>
                implements net.pelvevik.androidcolocator.nk.a<String> {
            EventIdInitializer() {
                super(0);
            }

            @Override
            public final String c() {
                // The "event_id" key must match the key newInstance writes.
                String string = BookmarkedExhibitorsFragment.this.requireArguments().getString("event_id");
                net.pelvevik.androidcolocator.ok.j.f(string);
                return string;
            }
        }
        // The event id is read lazily, on first use, from the arguments. Arguments must therefore
        // be set before then, as newInstance does, or requireArguments throws.
        eventId = net.pelvevik.androidcolocator.ck.j.a(new EventIdInitializer());
    }

    private final String getEventId() {
        return (String) eventId.getValue();
    }

    @Override
    public d createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(d.class);
        net.pelvevik.androidcolocator.ok.j.g(viewModel,
                "ViewModelProvider(this, viewModelFactory)[BookmarkedExhibitorsViewModel::class.java]");
        return (d) viewModel;
    }

    @Override
    public void E(net.pelvevik.androidcolocator.ac.a exhibitor,
            List<net.pelvevik.androidcolocator.ac.a> allExhibitors, int index) {
        net.pelvevik.androidcolocator.ok.j.h(exhibitor, "exhibitor");
        net.pelvevik.androidcolocator.ok.j.h(allExhibitors, "allExhibitors");
        // Collects the ids of every exhibitor in list order, so that index still marks the tapped
        // exhibitor within exhibitorIds.
        ArrayList<String> exhibitorIds = new ArrayList<>(net.pelvevik.androidcolocator.dk.k.q(allExhibitors, 10));
        Iterator<net.pelvevik.androidcolocator.ac.a> iterator = allExhibitors.iterator();
        while (iterator.hasNext()) {
            exhibitorIds.add(iterator.next().n());
        }
        b exhibitorNavigator = getNavigator();
        Context context = requireContext();
        net.pelvevik.androidcolocator.ok.j.g(context, "requireContext()");
        String id = getEventId();
        net.pelvevik.androidcolocator.ok.j.g(id, "eventId");
        // The opened screen gets the full id list plus the tapped position, not only the tapped
        // exhibitor.
        startActivity(exhibitorNavigator.d(context, id, exhibitorIds, index, getState().g().c()));
    }

    @Override
    protected f getAdapter() {
        return adapter;
    }

    public final b getNavigator() {
        b exhibitorNavigator = navigator;
        // navigator is a public field assigned from outside. It must be set before any click
        // callback, and this getter never returns null.
        if (exhibitorNavigator == null) {
            net.pelvevik.androidcolocator.ok.j.t("navigator");
            throw null;
        }
        return exhibitorNavigator;
    }

    @Override
    public void a0(net.pelvevik.androidcolocator.ac.a exhibitor, boolean isBookmarked) {
        net.pelvevik.androidcolocator.ok.j.h(exhibitor, "exhibitor");
        getViewModel().Z0(exhibitor);
    }

    @Override
    public void onAttach(Context context) {
        net.pelvevik.androidcolocator.ok.j.h(context, "context");
        super.onAttach(context);
        d viewModel = getViewModel();
        String id = getEventId();
        net.pelvevik.androidcolocator.ok.j.g(id, "eventId");
        // The view model receives the event id on attach, before any view exists, so arguments
        // must already be present here.
        viewModel.V0(id);
    }

    @Override
    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    @Override
    public int getNoResultsMessageRes() {
        return noResultsMessageRes;
    }

    @Override
    public int getNoResultsAnimationRes() {
        return noResultsAnimationRes;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * Use this factory instead of the bare constructor. Without the "event_id" argument, the
         * first getEventId call fails.
         */
        public final BookmarkedExhibitorsFragment newInstance(String eventId) {
            net.pelvevik.androidcolocator.ok.j.h(eventId, "eventId");
            BookmarkedExhibitorsFragment fragment = new BookmarkedExhibitorsFragment();
            fragment.setArguments(net.pelvevik.androidcolocator.g1.b.a(
                    net.pelvevik.androidcolocator.ck.t.a("event_id", eventId)));
            return fragment;
        }
    }
}
