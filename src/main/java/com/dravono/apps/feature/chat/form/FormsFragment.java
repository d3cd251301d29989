/*
 * Shows a paged list of forms for one planning id, with loading, paging and empty-state handling
 * inherited from PagingListFragment and driven by FormsViewModel. The id travels in the fragment
 * arguments written by Companion.newInstance, is read lazily on first use, and goes into the view
 * model on each attach before loading starts. The empty-state hooks (showError, showNoResults and
 * hideEmptyState) all toggle the same view, R.id.nd_h_M, found in the current view hierarchy.
 */
package com.dravono.apps.feature.chat.form;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import net.pelvevik.androidcolocator.durationpicker.FormHolder;
import net.pelvevik.androidcolocator.form.Entity;
import net.pelvevik.androidcolocator.form.SelectableForm;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.polls.FormsAdapter;

/**
 * Lists the forms of one planning id. The adapter calls back through FormHolder.FormCallbacks, and onSubmit hands the form to
 * the view model to submit.
 */
public final class FormsFragment
        extends PagingListFragment<Entity, SimplePagingViewState<Entity>, FormsViewModel>
        implements FormHolder.FormCallbacks {
    /**
     * Static holder for the factory method. A fragment built without newInstance has no planning
     * id argument, so the first getPlanningId call fails inside requireArguments or checkNotNull.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Bundle key written by newInstance and read by PlanningIdProvider; both sides must use this
     * same constant.
     */
    private static final String KEY_PLANNING_ID = "planning_id";
    /**
     * Built once at field initialisation with this fragment as its FormCallbacks, so getAdapter
     * hands the base class the same instance for the fragment's whole life.
     */
    private final FormsAdapter adapter = new FormsAdapter(this);
    /**
     * kotlin.Lazy runs PlanningIdProvider on the first getValue and caches the string, so later
     * attaches reuse it without reading the arguments again.
     */
    private final kotlin.Lazy planningIdLazy = kotlin.LazyKt.lazy(new PlanningIdProvider());

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synthetic-style constructor that ignores its marker and delegates to the private one;
         * only the static Companion field uses it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null planningId throws in the parameter check before any fragment is created.
         */
        public final FormsFragment newInstance(String planningId) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planningId, "planningId");
            FormsFragment fragment = new FormsFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to(FormsFragment.KEY_PLANNING_ID, planningId)));
            return fragment;
        }
    }

    /**
     * The first call needs the arguments to be present, so it can only succeed after newInstance
     * has set them.
     */
    private final String getPlanningId() {
        return (String) this.planningIdLazy.getValue();
    }

    @Override
    protected void showError() {
        // If getView() returns null, emptyGroup stays null and the following null check throws
        // instead of silently doing nothing.
        View emptyGroup;
        View view = getView();
        if (view == null) {
            emptyGroup = null;
        } else {
            emptyGroup = view.findViewById(R.id.nd_h_M);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyGroup, "emptyGroup");
        emptyGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Has the same effect as showError, so an empty result and a failed load look alike on screen.
     */
    @Override
    protected void showNoResults() {
        View emptyGroup;
        View view = getView();
        if (view == null) {
            emptyGroup = null;
        } else {
            emptyGroup = view.findViewById(R.id.nd_h_M);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyGroup, "emptyGroup");
        emptyGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public FormsViewModel createViewModel() {
        // Scoped to this fragment, so the same FormsViewModel survives configuration changes. The
        // base class factory is needed because FormsViewModel has no no-argument constructor.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(FormsViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[FormsViewModel::class.java]");
        return (FormsViewModel) viewModel;
    }

    @Override
    protected FormsAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void onSubmit(SelectableForm form) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form, "form");
        getViewModel().submitForm(form);
    }

    /**
     * setSessionId must run before onAction(), because the view model's getNextPageObservable throws when no session id is
     * set. Both run again on every attach.
     */
    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        getViewModel().setSessionId(getPlanningId());
        getViewModel().onAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container only supplies layout params.
        View view = inflater.inflate(R.layout.fragment_forms, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_forms, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        view.setBackgroundColor(ViewExtensionsKt.getContextColor(context, R.color.chat_f_f));
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        // Change animations are turned off when the animator supports them. Rows replaced by a
        // changed copy, such as a form swapped for its loading copy, then redraw in place without
        // a cross-fade.
        SimpleItemAnimator animator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void hideEmptyState() {
        View emptyGroup;
        View view = getView();
        if (view == null) {
            emptyGroup = null;
        } else {
            emptyGroup = view.findViewById(R.id.nd_h_M);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyGroup, "emptyGroup");
        // Hiding uses GONE, so the group also stops taking layout space.
        emptyGroup.setVisibility(View.GONE);
    }

    /**
     * Function0 handed to kotlin.LazyKt.lazy. If the key is missing, getString returns null and
     * checkNotNull throws a NullPointerException.
     */
    private final class PlanningIdProvider extends kotlin.jvm.internal.Lambda<String>
            implements kotlin.jvm.functions.Function0<String> {
        PlanningIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            String planningId = FormsFragment.this.requireArguments().getString(FormsFragment.KEY_PLANNING_ID);
            kotlin.jvm.internal.Intrinsics.checkNotNull(planningId);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(planningId, "requireArguments().getString(KEY_PLANNING_ID)!!");
            return planningId;
        }
    }
}
