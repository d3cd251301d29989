/*
 * Shows one notification group as a row: a title carrying the unseen count, a paged, snapping list
 * of request cards and a "see all" button. The constructor builds the list adapter once and routes
 * its accept, decline and item clicks through three small handler classes into the shared
 * Callbacks. Each bind swaps in the group's requests and rewrites the title, button text,
 * visibility, click target and tint, so a recycled holder shows only the latest group. Factory
 * inflates the row layout and pairs it with the caller's Callbacks.
 */
package com.dravono.apps.android.ui.notification;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.recycler.CenterItemLayoutManager;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.listitem.HorizontalRequestGroup;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.requests.Request;
import net.pelvevik.androidcolocator.requestlist.RequestAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationGroupHolder extends BaseViewHolder<HorizontalRequestGroup> {

    /**
     * A single shared Factory, built through the marker constructor, which only delegates to the
     * private one.
     */
    public static final Factory factory = new Factory(null);
    private final TextView titleView;
    private final RecyclerView recyclerView;
    private final ButtonUnderlined actionButton;
    private final RequestAdapter adapter;
    /**
     * Receives every request event and the group click. It is read by the three handler classes
     * and by onActionClicked.
     */
    private final NotificationGroupHolder.Callbacks callbacks;

    public NotificationGroupHolder(View view, NotificationGroupHolder.Callbacks callbacks) {
        super(view);
        this.callbacks = callbacks;

        titleView = view.findViewById(R.id.c9_d_X0);
        actionButton = view.findViewById(R.id.c9_d_b);
        recyclerView = view.findViewById(R.id.c9_d_u1);
        // Created once per holder and reused across binds. bind only replaces its items, so the
        // settings below stay in force.
        adapter = new RequestAdapter();
        adapter.setSkeleton(true);
        // The same 0.885f ratio is passed to the layout manager below, so the two values are kept
        // equal.
        adapter.setWidthRatio(0.885f);
        adapter.setOnAcceptClick(new NotificationGroupHolder.RequestSelectHandler());
        adapter.setOnDeclineClick(new NotificationGroupHolder.RequestDismissHandler());
        adapter.setOnItemClick(new NotificationGroupHolder.RequestClickHandler());

        // Both values are computed from dp through the item context: 1 dp for the outer spacing
        // and 4 dp for the inner spacing. The layout manager gets twice the 4 dp value.
        final int halfSpacing = ViewExtensionsKt.dpToPx(ViewExtensionsKt.getItemContext(this), 1f);
        final int fullSpacing = ViewExtensionsKt.dpToPx(ViewExtensionsKt.getItemContext(this), 4f);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(
                CenterItemLayoutManager.Companion.create(ViewExtensionsKt.getItemContext(this),
                        0.885f,
                        fullSpacing * 2));
        // The 1 dp value goes in the first and last positions and the 4 dp value in the two middle
        // ones.
        recyclerView.addItemDecoration(new SpacingItemDecoration(halfSpacing, fullSpacing, fullSpacing, halfSpacing));
        // Attached only here, because PagerSnapHelper throws IllegalStateException if the
        // RecyclerView already has a fling listener, which a second attach in bind would hit.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(HorizontalRequestGroup item, Coloring coloring) {
        super.bind(item, coloring);
        // Replaces the adapter's items on every bind, so a recycled holder never keeps the
        // previous group's requests.
        BaseRecyclerAdapter.setItems$default(adapter, item.getRequests(), false, 2, null);

        // The suffix appears only when getUnseenCount() is positive, and getUnseenCount() both picks the plural form and
        // fills its count. For example, 3 gives the name, a space and the plural text for 3. For
        // zero or less the title is the bare name.
        final String unSeenSuffix = item.getUnseenCount() > 0
                ? " " + ViewExtensionsKt.getItemContext(this).getResources().getQuantityString(R.plurals.notification_new_items,
                item.getUnseenCount(),
                item.getUnseenCount()) : "";
        titleView.setText(item.getName() + unSeenSuffix);

        // getAllCount() is formatted into the label even when the line below hides the button.
        actionButton.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.common_see_all, item.getAllCount()));
        // Shown only when getAllCount() is above 1. A value of 0 or 1 hides the button with GONE, so it
        // takes no space.
        actionButton.setVisibility((item.getAllCount() > 1 ? true : false) == true ? View.VISIBLE : View.GONE);
        // Set again on each bind, so the listener holds the item currently bound rather than one
        // from an earlier bind.
        actionButton.setOnClickListener((v) -> onActionClicked(this, item, v));

        // Reapplied on each bind, because the Coloring passed in can differ from the last one.
        ViewColoringKt.tintTextView(actionButton, coloring.getAccentColor());
    }

    /**
     * Static and given the holder explicitly. It forwards the whole group, not a single request.
     */
    private static void onActionClicked(NotificationGroupHolder holder, HorizontalRequestGroup item, View v) {
        holder.callbacks.onGroupClicked(item);
    }

    // Passes a request chosen in the adapter on to the callbacks.
    private final class RequestSelectHandler extends Lambda implements Function1 {

        /**
         * The arity passed to Lambda is 1, matching Function1.
         */
        RequestSelectHandler() {
            super(1);
        }

        public final void handle(Request request) {
            callbacks.onRequestSelected(request);
        }

        @Override
        public Object invoke(Object request) {
            // The adapter passes its argument as Object, so it is cast here. Kotlin function types
            // returning nothing expect Unit.INSTANCE back.
            handle((Request) request);
            return Unit.INSTANCE;
        }
    }

    // Passes a request dismissed in the adapter on to the callbacks.
    private final class RequestDismissHandler extends Lambda implements Function1 {

        RequestDismissHandler() {
            super(1);
        }

        public final void handle(Request request) {
            callbacks.onRequestDismissed(request);
        }

        @Override
        public Object invoke(Object request) {
            handle((Request) request);
            return Unit.INSTANCE;
        }
    }

    // Passes a clicked request and its position on; only the request is used.
    private final class RequestClickHandler extends Lambda implements Function2 {

        RequestClickHandler() {
            super(2);
        }

        public final void handle(Request request, int position) {
            callbacks.onRequestClicked(request);
        }

        @Override
        public Object invoke(Object request, Object position) {
            // The position arrives boxed, so it is unboxed through Number before handle drops it.
            handle((Request) request, ((Number) position).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Implemented by the owner of the list. Each method receives exactly one event kind from this
     * holder.
     */
    public interface Callbacks {

        void onRequestClicked(Request request);

        void onRequestDismissed(Request request);

        void onGroupClicked(HorizontalRequestGroup group);

        void onRequestSelected(Request request);

    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final NotificationGroupHolder create(ViewGroup parent, NotificationGroupHolder.Callbacks callbacks) {
            // Inflated with attach set to false, because RecyclerView adds the row to the parent
            // itself.
            return new NotificationGroupHolder(
                    ViewExtensionsKt.inflate(parent, R.layout.item_notif_horizontal_group, false), callbacks);
        }

    }
}
