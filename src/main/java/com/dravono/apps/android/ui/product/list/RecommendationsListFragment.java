package com.dravono.apps.android.ui.product.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.s;
import androidx.lifecycle.u;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d;

import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.catalog.c;
import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.products2.p;
import net.pelvevik.androidcolocator.base.e0;
import net.pelvevik.androidcolocator.paging.h;

/**
 * Paged recommendations list. Its arguments are parsed lazily from the fragment arguments, and
 * taps open the product carousel.
 */
public final class RecommendationsListFragment
        extends PagingListFragment<p, h<p>, net.pelvevik.androidcolocator.va.k>
        implements net.pelvevik.androidcolocator.dc.k.a {
    /**
     * The same helper is returned by getAdapter, so the flag set in onAttach applies to the list
     * that is shown.
     */
    private final net.pelvevik.androidcolocator.dc.k listHelper = new net.pelvevik.androidcolocator.dc.k(this, false, 2, null);
    private final i args$delegate;

    public RecommendationsListFragment() {
        final class ArgsProvider extends net.pelvevik.androidcolocator.ok.k<net.pelvevik.androidcolocator.va.i>
                implements net.pelvevik.androidcolocator.nk.a<net.pelvevik.androidcolocator.va.i> {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final net.pelvevik.androidcolocator.va.i c() {
                // requireArguments throws if the fragment was created without arguments; the first
                // getArgs call triggers the parse.
                return net.pelvevik.androidcolocator.va.i.fromBundle(RecommendationsListFragment.this.requireArguments());
            }
        }
        this.args$delegate = net.pelvevik.androidcolocator.ck.j.a(new ArgsProvider());
    }

    @Override
    public net.pelvevik.androidcolocator.va.k N1() {
        s viewModel = u.b(this, this.X1()).a(net.pelvevik.androidcolocator.va.k.class);
        net.pelvevik.androidcolocator.ok.j.g(viewModel,
                "ViewModelProviders.of(this, viewModelFactory)[RecommendationsListViewModel::class.java]");
        return (net.pelvevik.androidcolocator.va.k) viewModel;
    }

    @Override
    protected net.pelvevik.androidcolocator.dc.k getAdapter() {
        return this.listHelper;
    }

    @Override
    public void F0(c category) {
        net.pelvevik.androidcolocator.ok.j.h(category, "category");
    }

    public final net.pelvevik.androidcolocator.va.i getArgs() {
        return (net.pelvevik.androidcolocator.va.i) this.args$delegate.getValue();
    }

    @Override
    public void Q0(net.pelvevik.androidcolocator.dc.j product) {
        net.pelvevik.androidcolocator.ok.j.h(product, "product");
        this.W1().V0(product);
    }

    @Override
    public void onAttach(Context context) {
        net.pelvevik.androidcolocator.ok.j.h(context, "context");
        super.onAttach(context);
        // The view model gets viewId and a() in onAttach, before any view exists, so loading does
        // not wait for onViewCreated.
        net.pelvevik.androidcolocator.va.k viewModel = this.W1();
        String viewId = this.getArgs().d();
        net.pelvevik.androidcolocator.ok.j.g(viewId, "args.viewId");
        viewModel.W0(viewId, this.getArgs().a());
        // The same c() flag switches the list to a two-column grid in onViewCreated. The adapter
        // and the layout are set from one value so they stay in step.
        this.getAdapter().Z(this.getArgs().c());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        net.pelvevik.androidcolocator.ok.j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        net.pelvevik.androidcolocator.ok.j.g(context, "view.context");
        view.setBackgroundColor(c0.E(context, com.dravono.apps.android.confex.R.color.theme_background));
        // The title is set only if the host activity implements e0; other hosts are skipped
        // silently.
        Object activity = this.getLifecycleActivity();
        e0 listener;
        if (activity instanceof e0) {
            listener = (e0) activity;
        } else {
            listener = null;
        }

        if (listener != null) {
            String title = this.getString(com.dravono.apps.android.confex.R.string.products_header_recommendations);
            net.pelvevik.androidcolocator.ok.j.g(title, "getString(R.string.products_header_recommendations)");
            listener.o(title);
        }

        // Turn off change animations on the list
        RecyclerView.m itemAnimator = this.getRecyclerView().getItemAnimator();
        androidx.recyclerview.widget.p simpleAnimator = null;
        if (itemAnimator instanceof d) {
            simpleAnimator = (d) itemAnimator;
        }

        // If the animator is of any other type, it is left unchanged.
        if (simpleAnimator != null) {
            simpleAnimator.Q(false);
        }

        // When c() is false, the layout manager set up by PagingListFragment is kept.
        if (this.getArgs().c()) {
            this.getRecyclerView().setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        }

    }

    @Override
    public void y(net.pelvevik.androidcolocator.dc.j product,
            List<net.pelvevik.androidcolocator.dc.j> allProducts, int position) {
        net.pelvevik.androidcolocator.ok.j.h(product, "product");
        net.pelvevik.androidcolocator.ok.j.h(allProducts, "allProducts");
        // getContext is null once the fragment is detached, and the tap is then dropped.
        Context context = this.getContext();
        if (context != null) {
            ProductCarouselActivity.Companion companion = ProductCarouselActivity.COMPANION;
            String eventId = this.getArgs().b();
            net.pelvevik.androidcolocator.ok.j.g(eventId, "args.eventId");
            // createIntentAt trims allProducts to at most 500 items on each side of position, so
            // large lists still fit in the intent.
            Intent intent = companion.createIntentAt(context, allProducts, position, eventId);
            this.startActivity(intent);
        }

    }

    @Override
    public void r() {
    }

    @Override
    public void c(net.pelvevik.androidcolocator.dc.j product) {
        net.pelvevik.androidcolocator.dc.k.a.a_2.a(this, product);
    }

}
