/*
 * Turns the overview's list of sections into four row kinds, picked by the section's class. Group
 * and join-event rows get the screen's Listener and are bound with their section and the layout
 * config. Divider and banner rows are inflated once and never bound. Row clicks and the banner
 * button all reach the screen through the one Listener given to the constructor.
 */
package net.pelvevik.androidcolocator.eventsoverview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;
import com.dravono.apps.android.ui.home.general.vh.JoinEventBigViewHolder;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.sections.BannerSection;
import net.pelvevik.androidcolocator.sections.DividerSection;
import net.pelvevik.androidcolocator.sections.EmptySection;
import net.pelvevik.androidcolocator.sections.EventGroup;
import net.pelvevik.androidcolocator.sections.EventItem;
import net.pelvevik.androidcolocator.sections.Section;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewholders.GroupViewHolder;

/**
 * Rows of the events overview: event groups, the join-event placeholder, a divider and the banner.
 */
public final class EventsAdapter extends BaseRecyclerAdapter<Section, RecyclerView.ViewHolder> {
    /**
     * Row kinds: getItemViewType maps a section class to one of them, and onCreateViewHolder
     * builds the matching holder.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_DIVIDER = 2;
    private static final int TYPE_BANNER = 3;

    /**
     * What the rows ask the overview screen to do.
     */
    public interface Listener {
        void navigateToSeeMore(EventGroupType type);

        void onEventClicked(EventItem event);

        void openOrganizingEventUrl();

        void onJoinEventClicked();
    }

    /**
     * Shared by the group and join-event holders; the adapter itself calls only
     * openOrganizingEventUrl, from the banner button.
     */
    private final Listener listener;

    public EventsAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Section item = getItems().get(position);
        if (item instanceof EventGroup) {
            return TYPE_GROUP;
        } else if (item instanceof EmptySection) {
            return TYPE_EMPTY;
        } else if (item instanceof DividerSection) {
            return TYPE_DIVIDER;
        } else if (item instanceof BannerSection) {
            return TYPE_BANNER;
        }
        // Any other Section subtype fails here, so a new section kind needs a view type before it
        // can appear in the list.
        throw new IllegalArgumentException("Unknown section: " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GROUP:
                return new GroupViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_events_group, false), listener);
            case TYPE_EMPTY:
                return new JoinEventBigViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_join_event_big, false), listener);
            case TYPE_DIVIDER:
                return new StaticViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_separator, false));
            // Reached only for TYPE_BANNER, the one remaining value getItemViewType returns. The
            // button listener is set here, once per holder, because the banner has nothing to
            // bind.
            default:
                View banner = ViewExtensionsKt.inflate(parent, R.layout.item_events_banner, false);
                banner.findViewById(R.id.bannerButton).setOnClickListener(v -> listener.openOrganizingEventUrl());
                return new StaticViewHolder(banner);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section item = getItems().get(position);
        // Holders are matched by class; a StaticViewHolder passes both checks and keeps its
        // inflated content unchanged.
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).bind((EventGroup) item, getLayoutConfig());
        } else if (holder instanceof JoinEventBigViewHolder) {
            ((JoinEventBigViewHolder) holder).bind(item, getLayoutConfig());
        }
    }

    /**
     * Divider and banner rows: nothing to bind.
     */
    private static final class StaticViewHolder extends RecyclerView.ViewHolder {
        StaticViewHolder(View view) {
            super(view);
        }
    }
}
