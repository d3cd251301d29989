/*
 * Shows a ChoiceFilter group as a vertical list of its options through one CheckboxFilterAdapter.
 * Each bind refreshes the colours, the options and the callback. An option change reaches
 * NestedUpdateListener, which rebuilds the filter with that option's id and checked state and
 * passes the result to the parent adapter's onItemUpdated.
 */
package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceFilter;
import net.pelvevik.androidcolocator.filter2.FilterAdapter;
import net.pelvevik.androidcolocator.filter2.FilterGroupViewHolder;
import net.pelvevik.androidcolocator.filter2.CheckboxFilterAdapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NestedFilterHolder extends FilterGroupViewHolder<ChoiceFilter> {

    /**
     * One child adapter per holder, reused across binds; bind refills it and replaces its listener
     * each time.
     */
    private final CheckboxFilterAdapter childAdapter = new CheckboxFilterAdapter();
    /**
     * Also passed to the superclass, but kept here so NestedUpdateListener can reach it through
     * getParentAdapter.
     */
    private final FilterAdapter parentAdapter;

    public NestedFilterHolder(View view, FilterAdapter parentAdapter) {
        super(view, parentAdapter);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parentAdapter, "parentAdapter");
        this.parentAdapter = parentAdapter;
        // The layout manager and child adapter are attached once, in the constructor. bind only
        // refills them and never checks for them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ViewExtensionsKt.getItemContext(this));
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().setAdapter(childAdapter);
    }

    /**
     * Static so a listener that holds only the holder can reach the parent adapter.
     */
    public static final FilterAdapter getParentAdapter(NestedFilterHolder holder) {
        return holder.parentAdapter;
    }

    @Override
    public void bind(ChoiceFilter item, net.pelvevik.androidcolocator.theme.Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        childAdapter.setColoring(coloring);
        net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter.setItems$default(childAdapter, item.getValues(), false, 2, null);
        // A new listener is set on each bind and captures this item, so withOption always starts
        // from the filter now shown, never one bound earlier to this recycled holder.
        childAdapter.setCheckedListener(new NestedUpdateListener(item, this));
    }
}
