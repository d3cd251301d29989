package com.dravono.apps.android.ui.notification;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.recycler.CenterItemLayoutManager;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.listitem.f;
import net.pelvevik.androidcolocator.lc.a;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.nk.p;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.sa.d;

/**
 * Row holder for one notification group: a title, a horizontal list of its requests and a "see
 * all" button. Request events from the list and group clicks go to the Callbacks given at
 * construction.
 */
public final class NotificationGroupHolder extends net.pelvevik.androidcolocator.tc.d<f> {

    public static final Factory factory = new Factory(null);
    private final TextView titleView;
    private final RecyclerView recyclerView;
    private final ButtonUnderlined actionButton;
    private final net.pelvevik.androidcolocator.ta.f adapter;
    private final NotificationGroupHolder.Callbacks callbacks;

    public NotificationGroupHolder(View view, NotificationGroupHolder.Callbacks callbacks) {
        super(view);
        this.callbacks = callbacks;

        titleView = view.findViewById(net.pelvevik.androidcolocator.c9.d.X0);
        actionButton = view.findViewById(net.pelvevik.androidcolocator.c9.d.b);
        recyclerView = view.findViewById(net.pelvevik.androidcolocator.c9.d.u1);
        adapter = new net.pelvevik.androidcolocator.ta.f();
        adapter.l0(true);
        // The same 0.885 value is also given to CenterItemLayoutManager below.
        adapter.j0(0.885f);
        adapter.g0(new NotificationGroupHolder.RequestSelectHandler());
        adapter.h0(new NotificationGroupHolder.RequestDismissHandler());
        adapter.V(new NotificationGroupHolder.RequestClickHandler());

        final int halfSpacing = c0.w(c0.G(this), 1f);
        final int fullSpacing = c0.w(c0.G(this), 4f);

        recyclerView.setAdapter(adapter);
        // The third argument is twice fullSpacing, the value the decoration below takes in its
        // second and third positions.
        recyclerView.setLayoutManager(
                CenterItemLayoutManager.Companion.create(c0.G(this),
                        0.885f,
                        fullSpacing * 2));
        recyclerView.g(new net.pelvevik.androidcolocator.tc.e(halfSpacing, fullSpacing, fullSpacing, halfSpacing));
        new m().b(recyclerView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void h0(f item, a coloring) {
        super.h0(item, coloring);
        net.pelvevik.androidcolocator.tc.b.U(adapter, item.y(), false, 2, null);

        // The suffix appears only when z() is positive, and z() both picks the plural form and
        // fills its count. For example, 3 gives the name, a space and the plural text for 3. For
        // zero or less the title is the bare name.
        final String unSeenSuffix = item.z() > 0
                ? " " + c0.G(this).getResources().getQuantityString(R.plurals.notification_new_items,
                item.z(),
                item.z()) : "";
        titleView.setText(item.getName() + unSeenSuffix);

        actionButton.setText(c0.G(this).getString(R.string.common_see_all, item.w()));
        // Shown only when w() is above 1. A value of 0 or 1 hides the button with GONE, so it
        // takes no space.
        actionButton.setVisibility((item.w() > 1 ? true : false) == true ? View.VISIBLE : View.GONE);
        // Setting the listener on each bind replaces the previous one, so a click reports the item
        // bound last.
        actionButton.setOnClickListener((v) -> onActionClicked(this, item, v));

        net.pelvevik.androidcolocator.bd.d.h(actionButton, coloring.d());
    }

    private static void onActionClicked(NotificationGroupHolder holder, f item, View v) {
        holder.callbacks.onGroupClicked(item);
    }

    // Passes a request chosen in the adapter on to the callbacks.
    private final class RequestSelectHandler extends k implements l {

        RequestSelectHandler() {
            super(1);
        }

        public final void handle(d request) {
            callbacks.onRequestSelected(request);
        }

        @Override
        public Object invoke(Object request) {
            handle((d) request);
            return x.a;
        }
    }

    // Passes a request dismissed in the adapter on to the callbacks.
    private final class RequestDismissHandler extends k implements l {

        RequestDismissHandler() {
            super(1);
        }

        public final void handle(d request) {
            callbacks.onRequestDismissed(request);
        }

        @Override
        public Object invoke(Object request) {
            handle((d) request);
            return x.a;
        }
    }

    // Passes a clicked request and its position on; only the request is used.
    private final class RequestClickHandler extends k implements p {

        RequestClickHandler() {
            super(2);
        }

        public final void handle(d request, int position) {
            callbacks.onRequestClicked(request);
        }

        @Override
        public Object invoke(Object request, Object position) {
            handle((d) request, ((Number) position).intValue());
            return x.a;
        }
    }

    /**
     * Receivers of the holder's events. Each handler above passes its argument on unchanged.
     */
    public interface Callbacks {

        void onRequestClicked(d request);

        void onRequestDismissed(d request);

        void onGroupClicked(f group);

        void onRequestSelected(d request);

    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * The argument is ignored. This constructor exists for the static factory field.
         */
        public Factory(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        public final NotificationGroupHolder create(ViewGroup parent, NotificationGroupHolder.Callbacks callbacks) {
            return new NotificationGroupHolder(
                    c0.O(parent, R.layout.item_notif_horizontal_group, false, 2, null), callbacks);
        }

    }
}
