package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceOption;
import net.pelvevik.androidcolocator.filter.ChoiceFilter;
import net.pelvevik.androidcolocator.filter2.FilterAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for one option change in a nested filter: rebuilds the bound item with the option's getId()
 * and isChecked() and hands the result to the parent adapter.
 */
final class NestedUpdateListener extends Lambda<Unit> implements Function1<ChoiceOption, Unit> {
    final ChoiceFilter $item;
    final NestedFilterHolder this$0;

    NestedUpdateListener(ChoiceFilter item, NestedFilterHolder holder) {
        super(1);
        this.$item = item;
        this.this$0 = holder;
    }

    public final void onUpdated(ChoiceOption updated) {
        Intrinsics.checkNotNullParameter(updated, "updated");
        // Uses the item captured when the listener was made, so each rebind needs a new listener.
        ChoiceFilter filter = $item.withOption(updated.getId(), updated.isChecked());
        FilterAdapter parentAdapter = NestedFilterHolder.getParentAdapter(this$0);
        parentAdapter.onItemUpdated(filter);
    }

    @Override
    public Unit invoke(ChoiceOption option) {
        onUpdated(option);
        return Unit.INSTANCE;
    }
}
