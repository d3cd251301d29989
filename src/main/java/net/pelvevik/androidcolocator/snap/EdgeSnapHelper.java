/*
 * Replaces LinearSnapHelper's centre choice for horizontal LinearLayoutManager lists. findSnapView
 * picks the first visible card (start gravity) or the last (any other gravity), or its neighbour
 * when less than half of it shows. calculateDistanceToFinalSnap then returns the horizontal scroll
 * that brings that card's edge to the padded edge of the list. One cached OrientationHelper serves
 * both.
 */
package net.pelvevik.androidcolocator.snap;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that a card lines up with the start (or end) edge, padding included,
 * instead of the center.
 */
public final class EdgeSnapHelper extends LinearSnapHelper {
    private final int gravity;
    private OrientationHelper helper;

    public EdgeSnapHelper(int gravity) {
        this.gravity = gravity;
    }

    public final void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    private boolean isStart() {
        // Only START and LEFT count as start; every other gravity snaps to the end.
        return gravity == Gravity.START || gravity == Gravity.LEFT;
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilt whenever a different layout manager is passed in.
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = getHelper(layoutManager);
            // Example: a card whose decorated start is at 40 in a list with 16 pixels of start
            // padding gives 24, scrolling it left to the padding; out[1] stays 0, so there is no
            // vertical move.
            out[0] = isStart()
                    ? h.getDecoratedStart(targetView) - h.getStartAfterPadding()
                    : h.getDecoratedEnd(targetView) - h.getEndAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        OrientationHelper h = getHelper(layoutManager);
        int position = isStart() ? linear.findFirstVisibleItemPosition() : linear.findLastVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the far end of the list the last card stays where it is.
        boolean atEnd = isStart()
                ? linear.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                : linear.findFirstCompletelyVisibleItemPosition() == 0;
        if (atEnd) {
            return null;
        }
        View child = layoutManager.findViewByPosition(position);
        if (child == null) {
            return null;
        }
        // Snap to the card that shows more than half of itself.
        boolean mostlyVisible = isStart()
                ? h.getDecoratedEnd(child) >= h.getDecoratedMeasurement(child) / 2 && h.getDecoratedEnd(child) > 0
                : h.getTotalSpace() - h.getDecoratedStart(child) >= h.getDecoratedMeasurement(child) / 2;
        // Example with start gravity: a 200-pixel card whose end is at 120 shows 120 >= 100 pixels
        // and is chosen; with its end at 80 the next card is chosen instead.
        if (mostlyVisible) {
            return child;
        }
        // The neighbour may not be laid out, in which case this returns null and no snap happens.
        return layoutManager.findViewByPosition(isStart() ? position + 1 : position - 1);
    }
}
