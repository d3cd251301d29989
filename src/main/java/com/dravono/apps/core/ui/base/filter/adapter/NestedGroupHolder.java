/*
 * Shows a ChoiceFilter group as wrapping CheckableTag chips. It is built lazily: the first bind
 * creates a FlexboxLayoutManager and a CheckableFilterAdapter, and later binds reuse them. A
 * toggle goes through GroupUpdateListener, which rebuilds the filter with the changed option and
 * passes it to the parent adapter's onItemUpdated.
 */
package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceFilter;
import net.pelvevik.androidcolocator.filter2.FilterAdapter;
import net.pelvevik.androidcolocator.filter2.FilterGroupViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NestedGroupHolder extends FilterGroupViewHolder<ChoiceFilter> {

    /**
     * Kept alongside the superclass copy and exposed through the static getParentAdapter for
     * GroupUpdateListener.
     */
    private final FilterAdapter parentAdapter;

    public NestedGroupHolder(View view, FilterAdapter parentAdapter) {
        super(view, parentAdapter);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parentAdapter, "parentAdapter");
        this.parentAdapter = parentAdapter;
    }

    public static final FilterAdapter getParentAdapter(NestedGroupHolder holder) {
        return holder.parentAdapter;
    }

    @Override
    public void bind(ChoiceFilter item, net.pelvevik.androidcolocator.theme.Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // Only the first bind on a holder creates a layout manager; recycled holders keep theirs.
        if (getRecyclerView().getLayoutManager() == null) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this));
            flexboxLayoutManager.setAlignItems(0);
            getRecyclerView().setLayoutManager(flexboxLayoutManager);
        }
        RecyclerView.Adapter<?> adapter = getRecyclerView().getAdapter();
        // If there is no adapter, or one of another type, a new CheckableFilterAdapter is set, so
        // later binds find and reuse it.
        CheckableFilterAdapter checkableFilterAdapter = adapter instanceof CheckableFilterAdapter ? (CheckableFilterAdapter) adapter : null;
        if (checkableFilterAdapter == null) {
            checkableFilterAdapter = new CheckableFilterAdapter();
            getRecyclerView().setAdapter(checkableFilterAdapter);
        }
        // The options are replaced on every bind, and the chips show each option's isChecked()
        // from the current item.
        net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter.setItems$default(checkableFilterAdapter, item.getValues(), false, 2, null);
        checkableFilterAdapter.setColoring(coloring);
        // The callback is replaced on each bind, so a toggle updates the filter now bound rather
        // than an older one from before recycling.
        checkableFilterAdapter.setOnCheckedChange(new GroupUpdateListener(item, this));
    }

}
