package com.dravono.apps.android.ui.home.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.data.SessionMode;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;
import com.dravono.apps.feature.people.mask.NoMask;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ca.b;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.da.d;
import net.pelvevik.androidcolocator.eventlist.f;
import net.pelvevik.androidcolocator.eventlist.h;
import net.pelvevik.androidcolocator.kj.c;
import net.pelvevik.androidcolocator.base.f0;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ri.o;
import net.pelvevik.androidcolocator.sticky.e;

/**
 * A fragment which contains sessionList and Toolbar. A type of sassions parsed from args .
 */
public final class EventListFragment extends PagingListFragment<net.pelvevik.androidcolocator.fa.k, h, f> implements f0, d.a {
    private final net.pelvevik.androidcolocator.fa.d adapter = new net.pelvevik.androidcolocator.fa.d(this);
    /**
     * Built once per fragment instance, so the same adapter is reused if the view is destroyed and
     * re-created.
     */
    private final net.pelvevik.androidcolocator.ck.i argsLazy = net.pelvevik.androidcolocator.ck.j.a(() ->
        net.pelvevik.androidcolocator.fa.a.fromBundle(requireArguments())
    );

    /**
     * Starts true so the search item shows until a rendered state says otherwise.
     */
    private boolean searchMenuVisible = true;

    public net.pelvevik.androidcolocator.rf.k maskedPersonCommunicator;

    public EventListFragment() {
    }

    private net.pelvevik.androidcolocator.fa.a getArgs() {
        return (net.pelvevik.androidcolocator.fa.a) this.argsLazy.getValue();
    }

    private void handleSearchEvent(net.pelvevik.androidcolocator.a7.d event) {
        if (event.b()) {
            View view = getView();
            if (view != null) {
                c0.M(view);
            }
        }

        getViewModel().V0(event.a().toString());
    }

    /**
     * Only a change of the flag rebuilds the options menu, so repeated renders with the same value
     * cost nothing. Without an activity the flag is still stored and picked up by the next
     * onPrepareOptionsMenu.
     */
    private void updateSearchMenuVisible(boolean visible) {
        if (visible != this.searchMenuVisible) {
            this.searchMenuVisible = visible;
            Activity activity = this.getLifecycleActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public f createViewModel() {
        ViewModel viewModel = ViewModelProviders
            .of(this, this.getViewModelFactory())
            .get(f.class);
        j.g(viewModel,
            "ViewModelProviders.of(this, viewModelFactory)[EventListViewModel::class.java]");
        return (f) viewModel;
    }

    @Override
    protected net.pelvevik.androidcolocator.fa.d getAdapter() {
        return this.adapter;
    }

    /**
     * This never returns normally while the field is unset, and onAttach calls it, so the
     * communicator must be assigned before onAttach reaches that call.
     */
    public final net.pelvevik.androidcolocator.rf.k getMaskedPersonCommunicator() {
        net.pelvevik.androidcolocator.rf.k communicator = this.maskedPersonCommunicator;
        if (communicator == null) {
            j.t("maskedPersonCommunicator");
            throw null;
        }

        return communicator;
    }

    @Override
    public void I(b event) {
        j.h(event, "event");
        net.pelvevik.androidcolocator.fa.b.b_2
            actionEventDetails = net.pelvevik.androidcolocator.fa.b.a().p(event.f()).q(event.i());
        j.g(actionEventDetails,
            "actionEventDetails().setEventId(event.id).setEventName(event.title)");
        net.pelvevik.androidcolocator.e2.a.a(this).t(actionEventDetails);
    }

    @Override
    public void onRenderState(h state) {
        j.h(state, "state");
        super.onRenderState(state);
        // The SUGGESTED group never shows search, whatever the state reports.
        this.updateSearchMenuVisible(state.h() && this.getArgs().a() != EventGroupType.SUGGESTED);
    }

    @Override
    public Toolbar d0() {
        View view = this.getView();
        // Null before the view is created or after it is destroyed; callers check for that.
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public void onAttach(Context context) {
        j.h(context, "context");
        super.onAttach(context);
        // Needed for the framework to call onCreateOptionsMenu and onPrepareOptionsMenu on this
        // fragment.
        this.setHasOptionsMenu(true);
        this.getViewModel().W0(this.getArgs().a());
        this.getViewModel().a();
        this.getMaskedPersonCommunicator().b(NoMask.INSTANCE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        j.h(menu, "menu");
        j.h(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_event_list, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        j.h(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_paging_list_with_toolar, group, false);
        j.g(view,
            "inflater.inflate(R.layout.fragment_paging_list_with_toolar, container, false)");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        j.h(item, "item");
        if (item.getItemId() == R.id.actionSearch) {
            View v = item.getActionView();
            SearchView searchView;
            // If the action view is not a SearchView, nothing is subscribed, but the selection is
            // still reported as handled.
            if (v instanceof SearchView) {
                searchView = (SearchView) v;
            } else {
                searchView = null;
            }

            if (searchView != null) {
                o sEvent = net.pelvevik.androidcolocator.a7.a.a(searchView);
                if (sEvent != null) {
                    // Wait for a pause in typing before running the search
                    o debounced = sEvent.o(1000L, TimeUnit.MILLISECONDS);
                    if (debounced != null) {
                        c.l(debounced, null, null, queryEvent -> {
                            this.handleSearchEvent((net.pelvevik.androidcolocator.a7.d) queryEvent);
                            return x.a;
                        }, 3, null);
                    }
                }
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        j.h(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Applies the flag kept by updateSearchMenuVisible; its invalidateOptionsMenu call leads
        // back here.
        menu.findItem(R.id.actionSearch).setVisible(this.searchMenuVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getAppColoringManager().j();
        this.getViewModel().R0();
        Context context = this.getContext();
        if (context != null) {
            Toolbar toolbar = this.d0();
            if (toolbar != null) {
                // The title depends on whether the session is in guest mode. Setting it on every
                // resume keeps it current, but only while both context and view exist.
                toolbar.setTitle(this.getArgs().a().getTitle(context, this.getViewModel().C() == SessionMode.GUEST_MODE));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.h(view, "view");
        super.onViewCreated(view, bundle);
        this.getRecyclerView().g(new e(this.getAdapter()));
    }
}
