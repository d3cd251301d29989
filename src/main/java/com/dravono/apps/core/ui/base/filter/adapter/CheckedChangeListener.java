package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Turns a tag toggle into a copy of the bound option with the new checked value and reports it to
 * the adapter's callback.
 */
final class CheckedChangeListener extends k implements l<Boolean, x> {
    final CheckableFilterAdapter $adapter;
    final CheckableFilterAdapter.CheckableViewHolder $viewHolder;

    CheckedChangeListener(CheckableFilterAdapter adapter, CheckableFilterAdapter.CheckableViewHolder viewHolder) {
        super(1);
        this.$adapter = adapter;
        this.$viewHolder = viewHolder;
    }

    public final void onCheckedChanged(boolean checked) {
        // The option is read from the adapter through $viewHolder.y() when the toggle fires, not
        // captured at construction, so it follows the holder's current binding.
        net.pelvevik.androidcolocator.rc.a updatedOption = net.pelvevik.androidcolocator.rc.a.b(
                (net.pelvevik.androidcolocator.rc.a) this.$adapter.I().get(this.$viewHolder.y()),
                null, null, checked, null, 11, null);
        // Read on each toggle, so a callback set after the holder was created still applies.
        l<net.pelvevik.androidcolocator.rc.a, x> listener = this.$adapter.getOnCheckedChange();
        if (listener != null) {
            listener.invoke(updatedOption);
        }

    }

    @Override
    public x invoke(Boolean checked) {
        this.onCheckedChanged(checked.booleanValue());
        return x.a;
    }
}
