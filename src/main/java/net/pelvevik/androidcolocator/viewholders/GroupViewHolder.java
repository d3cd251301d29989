/*
 * Binds one EventGroup into a section with a title, a "see more" button and a nested RecyclerView
 * of event cards. Each holder owns one ItemsAdapter, attached once in the constructor, and every
 * bind hands it the group's coloring and items. The inner adapter creates EventViewHolders with
 * the same outer listener, so card taps and "see more" taps both reach one EventsAdapter.Listener.
 */
package net.pelvevik.androidcolocator.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.eventsoverview.EventsAdapter;
import net.pelvevik.androidcolocator.sections.EventGroup;
import net.pelvevik.androidcolocator.sections.EventItem;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * One group of the overview: its title (none for the upcoming group), its event cards (suggested
 * events scroll sideways) and a "see more" button when the group has more events.
 */
public final class GroupViewHolder extends BaseViewHolder<EventGroup> {
    private final TextView titleView;
    private final View seeMoreButton;
    private final RecyclerView eventsList;
    private final EventsAdapter.Listener listener;
    /**
     * One adapter per holder, reused across binds; only its coloring and items change.
     */
    private final ItemsAdapter itemsAdapter = new ItemsAdapter();

    public GroupViewHolder(View view, EventsAdapter.Listener listener) {
        super(view);
        this.listener = listener;
        this.titleView = view.findViewById(R.id.title);
        this.seeMoreButton = view.findViewById(R.id.seeMoreButton);
        this.eventsList = view.findViewById(R.id.eventsList);
        this.eventsList.setAdapter(itemsAdapter);
    }

    public final RecyclerView getEventsList() {
        return this.eventsList;
    }

    @Override
    public void bind(EventGroup item, Coloring coloring) {
        super.bind(item, coloring);
        titleView.setText(item.getType().getTitle(itemView.getContext(), false));
        // The upcoming group opens the overview with its first card at the top (GeneralFragment's hint
        // shows over that card only there), so it has no title above it.
        titleView.setVisibility(item.getType() == EventGroupType.UPCOMING ? View.GONE : View.VISIBLE);
        seeMoreButton.setVisibility(item.getHasMore() ? View.VISIBLE : View.GONE);
        // The listener is set again on each bind so it reports the type of the group bound now,
        // not one bound earlier to this recycled holder.
        seeMoreButton.setOnClickListener(v -> listener.navigateToSeeMore(item.getType()));
        // Example: binding a SUGGESTED group gives HORIZONTAL; if the list still has a vertical
        // LinearLayoutManager, the orientation check below fails and a new horizontal manager
        // replaces it, while a later SUGGESTED bind keeps that manager.
        int orientation = item.getType() == EventGroupType.SUGGESTED ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        RecyclerView.LayoutManager layoutManager = eventsList.getLayoutManager();
        // A new manager is made only when there is none, it is not a LinearLayoutManager, or its
        // orientation differs.
        if (!(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).getOrientation() != orientation) {
            eventsList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), orientation, false));
        }
        itemsAdapter.setColoring(coloring);
        // Replaces the card list with this group's items on every bind.
        BaseRecyclerAdapter.setItems$default(itemsAdapter, item.getItems(), false, 2, null);
    }

    private final class ItemsAdapter extends BaseRecyclerAdapter<EventItem, EventViewHolder> {
        @Override
        public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every card gets the outer listener, so nested card taps go where the group's button
            // taps go.
            return new EventViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_event_card, false), listener);
        }

        @Override
        public void onBindViewHolder(EventViewHolder holder, int position) {
            // Cards are bound with the base adapter's getLayoutConfig(), not with the coloring
            // parameter of GroupViewHolder.bind.
            holder.bind(getItems().get(position), getLayoutConfig());
        }
    }
}
