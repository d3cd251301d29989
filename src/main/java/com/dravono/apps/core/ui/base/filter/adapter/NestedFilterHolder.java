package com.dravono.apps.core.ui.base.filter.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a nested filter that lists its options in a child list and sends option changes back
 * to the parent adapter as an updated item.
 */
public final class NestedFilterHolder extends net.pelvevik.androidcolocator.qc.c<net.pelvevik.androidcolocator.rc.e> {

    /**
     * One child adapter per holder, reused across binds; h0 refills it and replaces its listener
     * each time.
     */
    private final net.pelvevik.androidcolocator.qc.e childAdapter = new net.pelvevik.androidcolocator.qc.e();
    private final net.pelvevik.androidcolocator.qc.a parentAdapter;

    public NestedFilterHolder(View view, net.pelvevik.androidcolocator.qc.a parentAdapter) {
        super(view, parentAdapter);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parentAdapter, "parentAdapter");
        this.parentAdapter = parentAdapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(ViewExtensionsKt.getItemContext(this));
        u0().setLayoutManager(layoutManager);
        u0().setAdapter(childAdapter);
    }

    /**
     * Static accessor so NestedUpdateListener can reach the parent adapter.
     */
    public static final net.pelvevik.androidcolocator.qc.a getParentAdapter(NestedFilterHolder holder) {
        return holder.parentAdapter;
    }

    @Override
    public void h0(net.pelvevik.androidcolocator.rc.e item, net.pelvevik.androidcolocator.theme.Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.h0(item, coloring);
        childAdapter.R(coloring);
        net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter.setItems$default(childAdapter, item.l(), false, 2, null);
        // Replaced on every bind so the listener holds the item bound now, not one from before the
        // view was recycled.
        childAdapter.b0(new NestedUpdateListener(item, this));
    }
}
