/*
 * Shows one event as a list row. The constructor finds the views and wires the click once, and
 * bind fills the views from the current item. Dates are formatted by the base holder's date
 * formatter, and the Companion's create inflates the row layout for a given parent.
 */
package net.pelvevik.androidcolocator.eventsection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.sections.EventItem;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * One event row of an event list: a month header, the banner, the name and the dates. A tap opens
 * the event through the callbacks.
 */
public final class EventSectionViewHolder extends BaseViewHolder<EventItem> {
    /**
     * Static holder of the create factory, which callers use instead of inflating the row and
     * calling the constructor themselves.
     */
    public static final Companion Companion = new Companion();

    public interface Callbacks {
        void onEventClicked(EventItem event);
    }

    private final TextView headerView;
    private final ImageView bannerView;
    private final TextView nameView;
    private final TextView dateView;

    public EventSectionViewHolder(View view, Callbacks callbacks) {
        super(view);
        this.headerView = view.findViewById(R.id.listHeaderText);
        this.bannerView = view.findViewById(R.id.eventImage);
        this.nameView = view.findViewById(R.id.eventTitle);
        this.dateView = view.findViewById(R.id.eventDate);
        // getItem is read at click time, so after recycling a tap reports the item that was bound
        // last.
        view.setOnClickListener(v -> callbacks.onEventClicked(getItem()));
    }

    /**
     * The month header above the row; the adapter hides it under a list header.
     */
    public final View getHeaderView() {
        return this.headerView;
    }

    @Override
    public void bind(EventItem item, Coloring coloring) {
        super.bind(item, coloring);
        // With a start date, the header shows its month and year, and the date line shows just the
        // start when there is no end, or else the start-to-end range. Without a start, the header
        // is hidden, the date line is cleared and any end date is ignored.
        if (item.getStartsAt() != null) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(getDateFormatter().formatWithFormat(item.getStartsAt(), DatePattern.MONTH_YEAR));
            dateView.setText(item.getEndsAt() == null
                    ? getDateFormatter().formatWithFormat(item.getStartsAt(), DatePattern.DATE_SHORT_YEAR)
                    : getDateFormatter().formatRange(item.getStartsAt(), item.getEndsAt()));
        } else {
            headerView.setVisibility(View.GONE);
            dateView.setText(null);
        }
        nameView.setText(item.getName());
        nameView.setTextColor(coloring.getTextColor());
        // The default event drawable is passed to the loader as the banner's placeholder.
        ImageLoaderKt.loadImage(bannerView, item.getBannerUrl(), R.drawable.bg_event_default_placeholder);
    }

    public static final class Companion {
        private Companion() {
        }

        public final EventSectionViewHolder create(ViewGroup parent, Callbacks callbacks) {
            return new EventSectionViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_event_section, false), callbacks);
        }
    }
}
