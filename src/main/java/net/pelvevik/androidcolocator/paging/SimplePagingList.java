/*
 * Supplies a paging view model whose state carries only the item list. It starts from one empty,
 * non-refreshing state and posts a new state for every submitted batch.
 */
package net.pelvevik.androidcolocator.paging;

import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.list.PagingViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SimplePagingList<ITEM> extends PagingViewModel<ITEM, SimplePagingViewState<ITEM>> {

    /**
     * Built once per instance, so getInitialState returns the same object on every call.
     */
    private final SimplePagingViewState<ITEM> state2 = new SimplePagingViewState(CollectionsKt.emptyList(), false, null);

    @Override
    protected void submitItems(List<? extends ITEM> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Each post clears the refreshing flag and any error message.
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(items, false, null), null, 2, null);
    }

    @Override
    public SimplePagingViewState<ITEM> getInitialState() {
        return state2;
    }
}
