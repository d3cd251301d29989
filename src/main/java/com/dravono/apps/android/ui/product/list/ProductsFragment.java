/*
 * Filter screen fragment. onAttach parses ProductsFragmentArgs from the fragment arguments into
 * args, and every later callback reads from that field. createFilterContent builds a
 * ProductsListFragment from the view id, category id, event id and colour. onViewCreated paints
 * the background with the colour, and onResume passes the label to a MessageListener host. Each
 * read checks args again and throws if it is unset, so these callbacks depend on onAttach having
 * run first. The subtitle is a fixed string resource.
 */
package com.dravono.apps.android.ui.product.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.products.ProductsFragmentArgs;

public final class ProductsFragment extends AbstractFilterFragment<ViewState, DefaultViewModel> {
    /**
     * String resource id, which getSubtitleRes returns boxed as an Integer.
     */
    private final int titleRes;
    /**
     * Set only in onAttach. It is null before that, and every reader throws in that case.
     */
    private ProductsFragmentArgs args;

    @Override
    public void onRenderState(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public Integer getSubtitleRes() {
        return this.titleRes;
    }

    @Override
    public DefaultViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    @Override
    public ProductsListFragment createFilterContent() {
        ProductsListFragment.Factory factory = ProductsListFragment.FACTORY;
        ProductsFragmentArgs currentArgs = this.args;
        // The field is re-read and re-checked before each getter. Any of these checks throws if
        // createFilterContent runs before onAttach.
        if (currentArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }

        String viewId = currentArgs.getViewId();
        // viewId and eventId must be non-null. categoryId is read without a check and may reach
        // newInstance as null.
        Intrinsics.checkNotNullExpressionValue(viewId, "args.viewId");
        currentArgs = this.args;
        if (currentArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }

        String categoryId = currentArgs.getCategoryId();
        currentArgs = this.args;
        if (currentArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }

        String eventId = currentArgs.getEventId();
        Intrinsics.checkNotNullExpressionValue(eventId, "args.eventId");
        currentArgs = this.args;
        if (currentArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }

        // The last argument, getColor(), is the same value onViewCreated passes to applyBackgroundColor.
        return factory.newInstance(viewId, categoryId, eventId, currentArgs.getColor());
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Bundle arguments = this.getArguments();
        ProductsFragmentArgs fragmentArgs;
        // A fragment created without an arguments bundle gets null args here and fails just below.
        if (arguments == null) {
            fragmentArgs = null;
        } else {
            fragmentArgs = ProductsFragmentArgs.fromBundle(arguments);
        }

        if (fragmentArgs == null) {
            // This throws during attach, so a fragment with no arguments never reaches view
            // creation.
            throw new IllegalStateException("Args not passed to ExhibitorsFragment!");
        } else {
            this.args = fragmentArgs;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a host activity that implements MessageListener receives the label. Any other host gets no call
        // and no error.
        Object activity = this.getActivity();
        Object listener = activity instanceof MessageListener ? activity : null;
        if (listener != null) {
            ProductsFragmentArgs currentArgs = this.args;
            if (currentArgs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("args");
                throw null;
            }

            String label = currentArgs.getLabel();
            Intrinsics.checkNotNullExpressionValue(label, "args.label");
            ((MessageListener) listener).showMessage(label);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ProductsFragmentArgs currentArgs = this.args;
        if (currentArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }

        // The colour is applied after super.onViewCreated, on the view the base class has already
        // set up.
        this.applyBackgroundColor(currentArgs.getColor());
    }

    public ProductsFragment() {
        super();
        // The subtitle comes from the discover_filters_text string resource.
        this.titleRes = com.dravono.apps.android.confex.R.string.discover_filters_text;
    }
}
