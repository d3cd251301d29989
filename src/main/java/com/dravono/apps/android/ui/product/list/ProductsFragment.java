package com.dravono.apps.android.ui.product.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.s;
import androidx.lifecycle.u;

import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment;

import net.pelvevik.androidcolocator.base.e0;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.products.b;

/**
 * Filter screen around a products list. args is parsed in onAttach; every later callback reads it
 * and throws if onAttach has not run.
 */
public final class ProductsFragment extends AbstractFilterFragment<k0, o> {
    private final int titleRes;
    private b args;

    @Override
    public void c2(k0 state) {
        j.h(state, "state");
    }

    @Override
    public Integer getTitleRes() {
        return this.titleRes;
    }

    @Override
    public o N1() {
        s viewModel = u.b(this, this.X1()).a(o.class);
        j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (o) viewModel;
    }

    @Override
    public ProductsListFragment createFilterContent() {
        ProductsListFragment.Factory factory = ProductsListFragment.FACTORY;
        // Each of the four reads below repeats the unset check. Any one of them throws if args was
        // never stored.
        b currentArgs = this.args;
        if (currentArgs == null) {
            j.t("args");
            throw null;
        }

        String viewId = currentArgs.e();
        j.g(viewId, "args.viewId");
        currentArgs = this.args;
        if (currentArgs == null) {
            j.t("args");
            throw null;
        }

        // categoryId skips the non-null check the other strings get and may reach the list
        // fragment as null.
        String categoryId = currentArgs.a();
        currentArgs = this.args;
        if (currentArgs == null) {
            j.t("args");
            throw null;
        }

        String eventId = currentArgs.c();
        j.g(eventId, "args.eventId");
        currentArgs = this.args;
        if (currentArgs == null) {
            j.t("args");
            throw null;
        }

        // The last argument, b(), is the same value onViewCreated passes to applyBackgroundColor.
        return factory.newInstance(viewId, categoryId, eventId, currentArgs.b());
    }

    @Override
    public void onAttach(Context context) {
        j.h(context, "context");
        super.onAttach(context);
        Bundle arguments = this.getArguments();
        b fragmentArgs;
        // A fragment without an arguments bundle ends in the IllegalStateException below, so
        // onAttach is the point where missing args surface.
        if (arguments == null) {
            fragmentArgs = null;
        } else {
            fragmentArgs = b.fromBundle(arguments);
        }

        if (fragmentArgs == null) {
            throw new IllegalStateException("Args not passed to ExhibitorsFragment!");
        } else {
            this.args = fragmentArgs;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a host activity that implements e0 receives the label. Any other host gets no call
        // and no error.
        Object activity = this.getLifecycleActivity();
        Object listener = activity instanceof e0 ? activity : null;
        if (listener != null) {
            b currentArgs = this.args;
            if (currentArgs == null) {
                j.t("args");
                throw null;
            }

            String label = currentArgs.d();
            j.g(label, "args.label");
            ((e0) listener).o(label);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        b currentArgs = this.args;
        if (currentArgs == null) {
            j.t("args");
            throw null;
        }

        // onAttach runs before onViewCreated, so args is already set here unless parsing failed.
        this.applyBackgroundColor(currentArgs.b());
    }

    public ProductsFragment() {
        super();
        this.titleRes = com.dravono.apps.android.confex.R.string.discover_filters_text;
    }
}
