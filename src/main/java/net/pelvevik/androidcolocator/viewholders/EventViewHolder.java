/*
 * Binds one EventItem into a card: its name in the coloring's text color, its start date in the
 * short-year pattern, and a banner image unless the card is small. The click listener set in the
 * constructor calls getEvent when tapped rather than capturing an item, so the tap is read from
 * the holder's item at that moment.
 */
package net.pelvevik.androidcolocator.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.general.model.EventCardSize;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.eventsoverview.EventsAdapter;
import net.pelvevik.androidcolocator.sections.EventItem;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;

/**
 * One event card of the overview. Small cards leave the banner out; a tap opens the event.
 */
public final class EventViewHolder extends BaseViewHolder<EventItem> {
    private final ImageView bannerView;
    private final TextView nameView;
    private final TextView dateView;

    public EventViewHolder(View view, EventsAdapter.Listener listener) {
        super(view);
        this.bannerView = view.findViewById(R.id.eventImage);
        this.nameView = view.findViewById(R.id.eventTitle);
        this.dateView = view.findViewById(R.id.eventDate);
        view.setOnClickListener(v -> listener.onEventClicked(getEvent()));
    }

    public final EventItem getEvent() {
        return getItem();
    }

    @Override
    public void bind(EventItem item, Coloring coloring) {
        super.bind(item, coloring);
        nameView.setText(item.getName());
        nameView.setTextColor(coloring.getTextColor());
        // A null start date clears the date text instead of formatting.
        dateView.setText(item.getStartsAt() == null ? null
                : getDateFormatter().formatWithFormat(item.getStartsAt(), DatePattern.DATE_SHORT_YEAR));
        // A recycled holder may have hidden the banner for an earlier small card, so the other
        // branch makes it visible again before loading the new URL.
        if (item.getCardSize() == EventCardSize.SMALL) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            ImageLoaderKt.loadImage(bannerView, item.getBannerUrl(), R.drawable.bg_event_default_placeholder);
        }
    }
}
