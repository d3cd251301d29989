/*
 * A base adapter that marks header rows by view type, treating any position whose getItemViewType
 * returns Integer.MAX_VALUE as a sticky header. findStickyHeaderPosition walks backwards to the
 * nearest such header, and StickyHeaderDecoration uses that position to choose the header to pin.
 */
package net.pelvevik.androidcolocator.sticky;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public abstract class StickyAdapter<T, VH extends RecyclerView.ViewHolder>  extends BaseRecyclerAdapter<T, VH> {
    static {
        new Companion();
    }

    public boolean isStickyHeader(int position) {
        int itemCount = this.getItemCount();
        boolean outOfRange = true;
        // Positions outside 0 to itemCount-1 are never headers, so callers may pass -1 or a stale
        // position.
        if (0 <= position && itemCount > position) {
            outOfRange = false;
        }

        if (outOfRange) {
            return false;
        } else {
            return this.getItemViewType(position) == Integer.MAX_VALUE;
        }
    }

    public int findStickyHeaderPosition(int fromPosition) {
        int position = fromPosition;
        if (0 <= fromPosition) {
            // Checks the start position itself first, then steps down one position at a time. For
            // example, with headers at 0 and 5, starting at 7 checks 7, 6 and 5, then returns 5.
            // If there is no header at or before the start, the result is -1.
            while(!this.isStickyHeader(position)) {
                fromPosition = position - 1;
                if (fromPosition < 0) {
                    return -1;
                }

                position = fromPosition;
            }

            return position;
        }

        return -1;
    }

    @Override
    public abstract int getItemViewType(int position);

    public static final class Companion {
        private Companion() {
        }
    }
}
