package com.dravono.apps.core.ui.base.filter.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same as NestedUpdateListener but for NestedGroupHolder: rebuilds the bound group with the
 * changed option's d() and f() and passes it to the parent adapter.
 */
final class GroupUpdateListener extends Lambda implements Function1<net.pelvevik.androidcolocator.rc.a, Unit> {
    final net.pelvevik.androidcolocator.rc.e $item;
    final NestedGroupHolder this$0;

    GroupUpdateListener(net.pelvevik.androidcolocator.rc.e item, NestedGroupHolder holder) {
        super(1);
        this.$item = item;
        this.this$0 = holder;
    }

    public final void onUpdated(net.pelvevik.androidcolocator.rc.a updated) {
        Intrinsics.checkNotNullParameter(updated, "updated");
        // Built from the group captured at bind time, so a rebind needs a new listener to see the
        // new group.
        net.pelvevik.androidcolocator.rc.e filter = $item.i(updated.d(), updated.f());
        net.pelvevik.androidcolocator.qc.a bindingAdapterPosition = NestedGroupHolder.getParentAdapter(this$0);
        bindingAdapterPosition.e0(filter);
    }

    @Override
    public Unit invoke(net.pelvevik.androidcolocator.rc.a option) {
        onUpdated(option);
        return Unit.INSTANCE;
    }
}
