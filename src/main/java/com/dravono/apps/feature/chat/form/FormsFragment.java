package com.dravono.apps.feature.chat.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import net.pelvevik.androidcolocator.form.c;
import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.chat.f;
import net.pelvevik.androidcolocator.paging.h;
import net.pelvevik.androidcolocator.polls.d;

/**
 * Lists the forms of one planning id. The adapter calls back through d.a, and Y0 hands the form to
 * the view model to submit.
 */
public final class FormsFragment
        extends PagingListFragment<net.pelvevik.androidcolocator.ae.i, h<net.pelvevik.androidcolocator.ae.i>, FormsViewModel>
        implements d.a {
    public static final Companion Companion = new Companion(null);
    private static final String KEY_PLANNING_ID = "planning_id";
    private final d adapter = new d(this);
    /**
     * The planning id is read from the arguments on first use and then kept, so the arguments must
     * be in place before onAttach.
     */
    private final net.pelvevik.androidcolocator.ck.i planningIdLazy = net.pelvevik.androidcolocator.ck.j.a(new PlanningIdProvider());

    public static final class Companion {
        private Companion() {
        }

        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * Stores planningId under KEY_PLANNING_ID, which is the key PlanningIdProvider reads back.
         */
        public final FormsFragment newInstance(String planningId) {
            net.pelvevik.androidcolocator.ok.j.h(planningId, "planningId");
            FormsFragment fragment = new FormsFragment();
            fragment.setArguments(net.pelvevik.androidcolocator.g1.b.a(t.a(FormsFragment.KEY_PLANNING_ID, planningId)));
            return fragment;
        }
    }

    private final String getPlanningId() {
        return (String) this.planningIdLazy.getValue();
    }

    @Override
    protected void showError() {
        // getView() is null before onCreateView and after the view is destroyed, which leaves
        // emptyGroup null here.
        View emptyGroup;
        View view = getView();
        if (view == null) {
            emptyGroup = null;
        } else {
            emptyGroup = view.findViewById(net.pelvevik.androidcolocator.nd.h.M);
        }
        net.pelvevik.androidcolocator.ok.j.g(emptyGroup, "emptyGroup");
        // 0 is View.VISIBLE.
        emptyGroup.setVisibility(0);
    }

    /**
     * Shows the same empty group as showError, so an error and an empty list look alike.
     */
    @Override
    protected void showNoResults() {
        View emptyGroup;
        View view = getView();
        if (view == null) {
            emptyGroup = null;
        } else {
            emptyGroup = view.findViewById(net.pelvevik.androidcolocator.nd.h.M);
        }
        net.pelvevik.androidcolocator.ok.j.g(emptyGroup, "emptyGroup");
        emptyGroup.setVisibility(0);
    }

    @Override
    public FormsViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(FormsViewModel.class);
        net.pelvevik.androidcolocator.ok.j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[FormsViewModel::class.java]");
        return (FormsViewModel) viewModel;
    }

    @Override
    protected d getAdapter() {
        return this.adapter;
    }

    @Override
    public void Y0(c form) {
        net.pelvevik.androidcolocator.ok.j.h(form, "form");
        getViewModel().submitForm(form);
    }

    /**
     * setSessionId must run before a(), because the view model's A0 throws when no session id is
     * set. Both run again on every attach.
     */
    @Override
    public void onAttach(Context context) {
        net.pelvevik.androidcolocator.ok.j.h(context, "context");
        super.onAttach(context);
        getViewModel().setSessionId(getPlanningId());
        getViewModel().a();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        net.pelvevik.androidcolocator.ok.j.h(inflater, "inflater");
        View view = inflater.inflate(net.pelvevik.androidcolocator.nd.i.h, container, false);
        net.pelvevik.androidcolocator.ok.j.g(view, "inflater.inflate(R.layout.fragment_forms, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        net.pelvevik.androidcolocator.ok.j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        net.pelvevik.androidcolocator.ok.j.g(context, "requireContext()");
        view.setBackgroundColor(c0.E(context, f.f));
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        p animator = itemAnimator instanceof p ? (p) itemAnimator : null;
        if (animator != null) {
            animator.Q(false);
        }
    }

    @Override
    protected void hideEmptyState() {
        View emptyGroup;
        View view = getView();
        if (view == null) {
            emptyGroup = null;
        } else {
            emptyGroup = view.findViewById(net.pelvevik.androidcolocator.nd.h.M);
        }
        net.pelvevik.androidcolocator.ok.j.g(emptyGroup, "emptyGroup");
        // 8 is View.GONE, so the group also stops taking layout space.
        emptyGroup.setVisibility(8);
    }

    private final class PlanningIdProvider extends net.pelvevik.androidcolocator.ok.k<String>
            implements net.pelvevik.androidcolocator.nk.a<String> {
        PlanningIdProvider() {
            super(0);
        }

        @Override
        public final String c() {
            // requireArguments() throws when no arguments were set, so this fragment has to be
            // built through newInstance.
            String planningId = FormsFragment.this.requireArguments().getString(FormsFragment.KEY_PLANNING_ID);
            net.pelvevik.androidcolocator.ok.j.f(planningId);
            net.pelvevik.androidcolocator.ok.j.g(planningId, "requireArguments().getString(KEY_PLANNING_ID)!!");
            return planningId;
        }
    }
}
