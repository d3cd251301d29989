package com.dravono.apps.core.ui.base.filter.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for one option change in a nested filter: rebuilds the bound item with the option's d()
 * and f() and hands the result to the parent adapter.
 */
final class NestedUpdateListener extends Lambda implements Function1<net.pelvevik.androidcolocator.rc.a, Unit> {
    final net.pelvevik.androidcolocator.rc.e $item;
    final NestedFilterHolder this$0;

    NestedUpdateListener(net.pelvevik.androidcolocator.rc.e item, NestedFilterHolder holder) {
        super(1);
        this.$item = item;
        this.this$0 = holder;
    }

    public final void onUpdated(net.pelvevik.androidcolocator.rc.a updated) {
        Intrinsics.checkNotNullParameter(updated, "updated");
        // Uses the item captured when the listener was made, so each rebind needs a new listener.
        net.pelvevik.androidcolocator.rc.e filter = $item.i(updated.d(), updated.f());
        net.pelvevik.androidcolocator.qc.a bindingAdapterPosition = NestedFilterHolder.getParentAdapter(this$0);
        bindingAdapterPosition.e0(filter);
    }

    @Override
    public Unit invoke(net.pelvevik.androidcolocator.rc.a option) {
        onUpdated(option);
        return Unit.INSTANCE;
    }
}
