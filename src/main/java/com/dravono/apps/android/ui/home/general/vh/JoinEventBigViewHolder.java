package com.dravono.apps.android.ui.home.general.vh;

import android.view.View;

import com.dravono.apps.core.ui.widget.LottieEmptyActionView;

import net.pelvevik.androidcolocator.ca.f;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.da.g;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.adapter.d;

public final class JoinEventBigViewHolder extends d<f> {

    private final LottieEmptyActionView emptyActionView;
    private final g.a callbacks;

    public JoinEventBigViewHolder(final View view, final g.a callbacks) {
        super(view);
        j.h(view, "view");
        j.h(callbacks, "callbacks");
        this.callbacks = callbacks;
        emptyActionView = (LottieEmptyActionView) view.findViewById(net.pelvevik.androidcolocator.c9.d.k1);
    }

    public static final g.a getCallbacks(JoinEventBigViewHolder holder) {
        return holder.callbacks;
    }

    @Override
    public void h0(f item, net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(item, "item");
        j.h(coloring, "coloring");
        // The base bind runs before the type check, so it also runs for an item that is then
        // rejected.
        super.h0(item, coloring);
        // Any other item kind throws, so the adapter must send only this item type to this holder.
        if (!(item instanceof net.pelvevik.androidcolocator.ca.d)) {
            throw new IllegalArgumentException("Only JoinEventBig supported here!");
        } else {
            emptyActionView.show();
            // The listener is set again on every bind, so a recycled holder always calls back
            // through its own callbacks. The clicked index is ignored.
            emptyActionView.setOnActionClickListener(new l<Integer, x>() {
                public final void onActionClick(int it) {
                    JoinEventBigViewHolder.getCallbacks(JoinEventBigViewHolder.this).b1();
                }

                @Override
                public x invoke(Integer value) {
                    this.onActionClick(((Number) value).intValue());
                    return x.a;
                }
            });
            LottieEmptyActionView view = this.emptyActionView;
            j.g(view, "lottieEmptyView");
            net.pelvevik.androidcolocator.bd.d.a(view, coloring);
        }
    }

}
