/*
 * Binds an empty-state section row to an animated empty-action view whose button reports a join
 * request to the adapter listener. The constructor looks the view up once. bind rejects any
 * section other than EmptySection. It then shows the view, installs the click handler, restarts
 * the animations and applies the coloring last.
 */
package com.dravono.apps.android.ui.home.general.vh;

import android.view.View;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.LottieEmptyActionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.eventsoverview.EventsAdapter;
import net.pelvevik.androidcolocator.sections.EmptySection;
import net.pelvevik.androidcolocator.sections.Section;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;

public final class JoinEventBigViewHolder extends BaseViewHolder<Section> {

    private final LottieEmptyActionView emptyActionView;
    private final EventsAdapter.Listener callbacks;

    public JoinEventBigViewHolder(final View view, final EventsAdapter.Listener callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        emptyActionView = (LottieEmptyActionView) view.findViewById(R.id.c9_d_k1);
    }

    /**
     * Static accessor the anonymous click handler uses to reach the listener held by its enclosing
     * holder.
     */
    public static final EventsAdapter.Listener getCallbacks(JoinEventBigViewHolder holder) {
        return holder.callbacks;
    }

    @Override
    public void bind(Section item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // Any other Section subtype throws IllegalArgumentException, so the adapter must route
        // only EmptySection items to this holder.
        if (!(item instanceof EmptySection)) {
            throw new IllegalArgumentException("Only JoinEventBig supported here!");
        } else {
            emptyActionView.setVisibility(View.VISIBLE);
            // The integer the view passes in is unboxed but unused; every click ends in
            // onJoinEventClicked, whatever action index arrives.
            emptyActionView.setOnActionClickListener(new Function1<Integer, Unit>() {
                public final void onActionClick(int it) {
                    JoinEventBigViewHolder.getCallbacks(JoinEventBigViewHolder.this).onJoinEventClicked();
                }

                @Override
                public Unit invoke(Integer value) {
                    this.onActionClick(((Number) value).intValue());
                    return Unit.INSTANCE;
                }
            });
            // The view wires its button as its animation set starts: the set is started here.
            emptyActionView.restartAnimations();
            // Coloring comes after visibility, listener and animation restart; the null check
            // fails fast if the view was not found in the inflated layout.
            LottieEmptyActionView view = this.emptyActionView;
            Intrinsics.checkNotNullExpressionValue(view, "lottieEmptyView");
            ViewColoringKt.applyColoring(view, coloring);
        }
    }

}
