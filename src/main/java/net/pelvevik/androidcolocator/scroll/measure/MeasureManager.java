package net.pelvevik.androidcolocator.scroll.measure;

/**
 * Keeps the pixel offset of every row of a Measurable list, so the fast-scroll bar can turn a row
 * into a depth and a scroll fraction (0 to 1) back into a row.
 */
public final class MeasureManager {
    private final int widthNoPadding;
    private int[] offsets = new int[]{0};

    public MeasureManager(int widthNoPadding) {
        this.widthNoPadding = widthNoPadding;
    }

    public final int getWidthNoPadding() {
        return this.widthNoPadding;
    }

    public final void measure(Measurable measurable) {
        int count = measurable.getItemCount();
        int[] next = new int[count + 1];
        for (int i = 0; i < count; i++) {
            int height = measurable.getItemViewType(i) == Integer.MAX_VALUE ? measurable.getHeaderHeight() : measurable.getItemHeight();
            next[i + 1] = next[i] + height;
        }
        this.offsets = next;
    }

    /** The offset in pixels of the top of the row at position start. */
    public final int getDimensionPixels(int start) {
        if (start <= 0) return 0;
        return this.offsets[Math.min(start, this.offsets.length - 1)];
    }

    /** The row at the given fraction of the whole list's height. */
    public final int getPositionAt(float offset) {
        int target = (int) (offset * getMaxWidth());
        int rows = this.offsets.length - 1;
        for (int i = 0; i < rows; i++) {
            if (this.offsets[i + 1] > target) return i;
        }
        return Math.max(0, rows - 1);
    }

    /** The height of the whole list in pixels. */
    public final int getMaxWidth() {
        return this.offsets[this.offsets.length - 1];
    }
}
