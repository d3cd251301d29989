package com.dravono.apps.core.ui.base.filter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a filter group shown as wrapping checkable tags; option changes go back to the parent
 * adapter as an updated group.
 */
public final class NestedGroupHolder extends net.pelvevik.androidcolocator.qc.c<net.pelvevik.androidcolocator.rc.e> {

    private final net.pelvevik.androidcolocator.qc.a parentAdapter;

    public NestedGroupHolder(View view, net.pelvevik.androidcolocator.qc.a parentAdapter) {
        super(view, parentAdapter);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parentAdapter, "parentAdapter");
        this.parentAdapter = parentAdapter;
    }

    public static final net.pelvevik.androidcolocator.qc.a getParentAdapter(NestedGroupHolder holder) {
        return holder.parentAdapter;
    }

    @Override
    public void h0(net.pelvevik.androidcolocator.rc.e item, net.pelvevik.androidcolocator.theme.Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.h0(item, coloring);
        // Layout manager and adapter are made once and reused when the view is rebound; these
        // checks keep each bind from replacing them.
        if (u0().getLayoutManager() == null) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this));
            flexboxLayoutManager.R2(0);
            u0().setLayoutManager(flexboxLayoutManager);
        }
        RecyclerView.Adapter<?> adapter = u0().getAdapter();
        // Any adapter of another type on the list is replaced by a new CheckableFilterAdapter.
        CheckableFilterAdapter checkableFilterAdapter = adapter instanceof CheckableFilterAdapter ? (CheckableFilterAdapter) adapter : null;
        if (checkableFilterAdapter == null) {
            checkableFilterAdapter = new CheckableFilterAdapter();
            u0().setAdapter(checkableFilterAdapter);
        }
        net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter.setItems$default(checkableFilterAdapter, item.l(), false, 2, null);
        checkableFilterAdapter.R(coloring);
        // Replaced on every bind so the listener holds the group bound now, not one from a
        // recycled view.
        checkableFilterAdapter.setOnCheckedChange(new GroupUpdateListener(item, this));
    }

}
