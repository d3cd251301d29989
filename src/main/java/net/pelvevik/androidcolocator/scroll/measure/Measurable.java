package net.pelvevik.androidcolocator.scroll.measure;

/**
 * A list adapter whose rows the fast-scroll bar measures: header rows (view type
 * Integer.MAX_VALUE) are getHeaderHeight tall, every other row getItemHeight. initManager is
 * called with the list's width without padding once the list is laid out.
 */
public interface Measurable {
    int getHeaderHeight();

    int getItemHeight();

    void initManager(int widthNoPadding);

    int getItemCount();

    int getItemViewType(int position);
}
