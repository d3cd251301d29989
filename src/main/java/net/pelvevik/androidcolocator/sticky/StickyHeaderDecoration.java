/*
 * Paints a copy of the current section header over the top of a RecyclerView. On each draw pass,
 * onDrawOver takes the first child's adapter position and asks the StickyAdapter for the nearest
 * header at or above it. It then binds a view holder for that header, reusing one from a
 * per-position weak cache while it is still alive, and measures and lays it out against the list's
 * size. Finally it draws the header at the top, or shifted upward when the next header row touches
 * it. The holder cache lasts across frames, and headerHeight is rewritten on every measurement.
 */
package net.pelvevik.androidcolocator.sticky;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keyed by adapter position. Weak references let the garbage collector drop holders, and a
     * dropped holder is recreated and its entry replaced; entries are never removed.
     */
    private final HashMap<Integer, WeakReference<RecyclerView.ViewHolder>> holderCache;
    private int headerHeight;
    private final StickyAdapter<?, RecyclerView.ViewHolder> stickyAdapter;

    private final void drawHeader(Canvas canvas, View header) {
        canvas.save();
        canvas.translate(0.0F, (float)0);
        header.draw(canvas);
        canvas.restore();
    }

    private final void measureHeader(ViewGroup adapterView, View stickyHeaderView) {
        // Width is fixed to the list's width while height is left unbounded, so the header takes
        // its natural height; getChildMeasureSpec subtracts the list's padding according to the
        // header's own layout params.
        int specWidth = View.MeasureSpec.makeMeasureSpec(adapterView.getWidth(), View.MeasureSpec.EXACTLY);
        int specHeight = View.MeasureSpec.makeMeasureSpec(adapterView.getHeight(), View.MeasureSpec.UNSPECIFIED);
        stickyHeaderView.measure(
                ViewGroup.getChildMeasureSpec(specWidth, adapterView.getPaddingLeft() + adapterView.getPaddingRight(),
                stickyHeaderView.getLayoutParams().width),
                ViewGroup.getChildMeasureSpec(specHeight, adapterView.getPaddingTop() + adapterView.getPaddingBottom(),
                stickyHeaderView.getLayoutParams().height));
        this.headerHeight = stickyHeaderView.getMeasuredHeight();
        // Laying the view out at the origin gives it a size for draw(), and its bottom then equals
        // its measured height, which onDrawOver uses as the line to probe for the next row.
        stickyHeaderView.layout(0, 0, stickyHeaderView.getMeasuredWidth(), this.headerHeight);
    }

    private final View findChildAt(RecyclerView recyclerView, int yOffset) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            int index = 0;

            do {
                final View child = recyclerView.getChildAt(index);

                // Top is inclusive and bottom exclusive, so a child whose bottom lies exactly at
                // yOffset is skipped in favour of the child that starts there.
                if (child.getBottom() > yOffset && child.getTop() <= yOffset) {
                    return child;
                }

                ++index;
            } while(index < childCount);
        }

        return null;
    }

    private final View createStickyView(int firstVisibleItemPosition, RecyclerView parent) {
        RecyclerView.ViewHolder holder = null;
        StickyItem stickyItem;

        int stickyHeaderPosition = this.stickyAdapter.findStickyHeaderPosition(firstVisibleItemPosition);
        if (stickyHeaderPosition < 0) {
            return null;
        }

        // Treats the adapter position as an index into getItems, so both have to refer to the same
        // row.
        Object item = this.stickyAdapter.getItems().get(stickyHeaderPosition);

        if (item instanceof StickyItem) {
            stickyItem = (StickyItem)item;
        } else {
            stickyItem = null;
        }

        // A header row whose item is not a StickyItem, or whose isSticky returns false, gets no
        // pinned copy.
        if (stickyItem != null && stickyItem.isSticky()) {
            WeakReference<RecyclerView.ViewHolder> cachedHolder = this.holderCache.get(stickyHeaderPosition);
            if (cachedHolder != null) {
                holder = cachedHolder.get();
            }

            if (holder == null) {
                StickyAdapter<?, RecyclerView.ViewHolder> adapter = this.stickyAdapter;
                // Creates a holder outside the list's own recycling; this decoration never
                // attaches its view as a child and only draws it onto the canvas.
                holder = adapter.createViewHolder(parent, adapter.getItemViewType(stickyHeaderPosition));
                this.holderCache.put(stickyHeaderPosition, new WeakReference<>(holder));
            }

            View itemView = holder.itemView;

            // Rebinds on every frame, so changes to the header item show on the next draw.
            this.stickyAdapter.onBindViewHolder(holder, stickyHeaderPosition);
            return itemView;
        } else {
            return null;
        }
    }

    private final void drawPushedHeader(Canvas canvas, View stickyHeaderView, View pushedView) {
        canvas.save();
        // Shifts the header up so that its bottom meets the top of the incoming header; for
        // example, a 60 px header with the next header's top at 40 is drawn from -20 to 40.
        canvas.translate(0.0F, (float)pushedView.getTop() - (float) stickyHeaderView.getHeight());
        stickyHeaderView.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onDrawOver( Canvas c,  RecyclerView parent,  RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Child 0 is the topmost laid-out view and is taken as the first visible item; an empty
        // list has no child, so nothing is drawn.
        View firstItem = parent.getChildAt(0);
        if (firstItem == null) {
            return;
        }

        int firstVisibleItemPosition = parent.getChildAdapterPosition(firstItem);
        // A result of NO_POSITION leaves no position to look up a header for.
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View stickyHeadView = this.createStickyView(firstVisibleItemPosition, parent);
        if (stickyHeadView == null) {
            return;
        }

        this.measureHeader(parent, stickyHeadView);
        // Finds the row under the pinned header's bottom edge, and that row decides whether the
        // header is pushed.
        View nextItemView = this.findChildAt(parent, stickyHeadView.getBottom());
        if (nextItemView == null) {
            return;
        }

        int nextPosition = parent.getChildAdapterPosition(nextItemView);
        // If that row is itself a header, the pinned one slides up; otherwise the pinned header is
        // drawn at the top. A NO_POSITION result (-1) counts as out of range and so is not a
        // header.
        if (this.stickyAdapter.isStickyHeader(nextPosition)) {
            this.drawPushedHeader(c, stickyHeadView, nextItemView);
        } else {
            this.drawHeader(c, stickyHeadView);
        }

    }

    public StickyHeaderDecoration(StickyAdapter<?, RecyclerView.ViewHolder> stickyAdapter) {
        super();
        this.stickyAdapter = stickyAdapter;
        this.holderCache = new HashMap<>();
    }
}
