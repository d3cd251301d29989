package com.dravono.apps.core.ui.base.filter.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dravono.apps.core.ui.widget.CheckableTag;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Adapter of checkable tags, one per option; each toggle is reported through onCheckedChange.
 */
public final class CheckableFilterAdapter extends net.pelvevik.androidcolocator.tc.b<net.pelvevik.androidcolocator.rc.a, CheckableFilterAdapter.CheckableViewHolder> {

    /**
     * When null, toggles are dropped; CheckedChangeListener checks for null before calling.
     */
    private l<? super net.pelvevik.androidcolocator.rc.a, x> onCheckedChange;

    public final l<net.pelvevik.androidcolocator.rc.a, x> getOnCheckedChange() {
        return (l<net.pelvevik.androidcolocator.rc.a, x>) this.onCheckedChange;
    }

    public final void setOnCheckedChange(l<? super net.pelvevik.androidcolocator.rc.a, x> function1) {
        this.onCheckedChange = function1;
    }

    /**
     * Two options match when their d() values are equal, whatever their other fields hold.
     */
    @Override
    public boolean z(net.pelvevik.androidcolocator.rc.a oldItem, net.pelvevik.androidcolocator.rc.a newItem) {
        j.h(oldItem, "oldItem");
        j.h(newItem, "newItem");
        return j.d(oldItem.d(), newItem.d());
    }

    @Override
    public CheckableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.h(parent, "parent");
        View inflate = c0.O(parent, net.pelvevik.androidcolocator.xb.l.S, false, 2, null);
        return new CheckableViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CheckableViewHolder holder, int position) {
        j.h(holder, "holder");
        holder.h0(I().get(position), F());
    }

    public final class CheckableViewHolder extends net.pelvevik.androidcolocator.tc.d<net.pelvevik.androidcolocator.rc.a> {
        private final CheckableTag checkableTag;

        public CheckableViewHolder(View view) {
            super(view);
            j.h(view, "view");
            View findViewById = view.findViewById(net.pelvevik.androidcolocator.xb.j.F1);
            this.checkableTag = (CheckableTag) findViewById;
            // Attached once per holder; the listener looks up the option when it fires, so it
            // stays correct after the holder is rebound to another option.
            checkableTag.setOnCheckedChangeListener(new CheckedChangeListener(CheckableFilterAdapter.this, this));
        }

        @Override
        public void h0(net.pelvevik.androidcolocator.rc.a item, net.pelvevik.androidcolocator.lc.a coloring) {
            j.h(item, "item");
            j.h(coloring, "coloring");
            super.h0(item, coloring);
            checkableTag.setText(item.e());
            checkableTag.setColor(coloring.c());
            CheckableTag tag = checkableTag;
            Integer num = item.c();
            // A per-option colour from c() wins; when c() is null the checked colour falls back to
            // coloring.d().
            tag.setCheckedColor(num == null ? coloring.d() : num.intValue());
            checkableTag.setChecked(item.f());
        }
    }
}
