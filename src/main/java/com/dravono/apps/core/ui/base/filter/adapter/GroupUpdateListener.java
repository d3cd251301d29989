package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceOption;
import net.pelvevik.androidcolocator.filter.ChoiceFilter;
import net.pelvevik.androidcolocator.filter2.FilterAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same as NestedUpdateListener but for NestedGroupHolder: rebuilds the bound group with the
 * changed option's getId() and isChecked() and passes it to the parent adapter.
 */
final class GroupUpdateListener extends Lambda<Unit> implements Function1<ChoiceOption, Unit> {
    final ChoiceFilter $item;
    final NestedGroupHolder this$0;

    GroupUpdateListener(ChoiceFilter item, NestedGroupHolder holder) {
        super(1);
        this.$item = item;
        this.this$0 = holder;
    }

    public final void onUpdated(ChoiceOption updated) {
        Intrinsics.checkNotNullParameter(updated, "updated");
        // Built from the group captured at bind time, so a rebind needs a new listener to see the
        // new group.
        ChoiceFilter filter = $item.withOption(updated.getId(), updated.isChecked());
        FilterAdapter parentAdapter = NestedGroupHolder.getParentAdapter(this$0);
        parentAdapter.onItemUpdated(filter);
    }

    @Override
    public Unit invoke(ChoiceOption option) {
        onUpdated(option);
        return Unit.INSTANCE;
    }
}
