package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Same as NestedUpdateListener but for NestedGroupHolder: rebuilds the bound group with the
 * changed option's d() and f() and passes it to the parent adapter.
 */
final class GroupUpdateListener extends k implements l<net.pelvevik.androidcolocator.rc.a, x> {
    final net.pelvevik.androidcolocator.rc.e $item;
    final NestedGroupHolder this$0;

    GroupUpdateListener(net.pelvevik.androidcolocator.rc.e item, NestedGroupHolder holder) {
        super(1);
        this.$item = item;
        this.this$0 = holder;
    }

    public final void onUpdated(net.pelvevik.androidcolocator.rc.a updated) {
        j.h(updated, "updated");
        // Built from the group captured at bind time, so a rebind needs a new listener to see the
        // new group.
        net.pelvevik.androidcolocator.rc.e filter = $item.i(updated.d(), updated.f());
        net.pelvevik.androidcolocator.qc.a bindingAdapterPosition = NestedGroupHolder.getParentAdapter(this$0);
        bindingAdapterPosition.e0(filter);
    }

    @Override
    public x invoke(net.pelvevik.androidcolocator.rc.a option) {
        onUpdated(option);
        return x.a;
    }
}
