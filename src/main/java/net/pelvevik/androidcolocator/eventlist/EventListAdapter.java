/*
 * Adapts a list of event items into three kinds of RecyclerView row: event sections, skeleton
 * footers and title headers. getItemViewType maps each item's class to a view type,
 * onCreateViewHolder turns that type back into the matching holder, and onBindViewHolder casts the
 * holder according to the same item class, so the three methods must agree on the mapping. The
 * callbacks given to the constructor go only to section holders.
 */
package net.pelvevik.androidcolocator.eventlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.eventsection.EventSectionViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.StickyItem;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;

public final class EventListAdapter extends StickyAdapter<EventListItem, RecyclerView.ViewHolder> {
    /**
     * Passed to each section holder when it is created; footers and headers do not receive it.
     */
    private final EventSectionViewHolder.Callbacks callbacks;

    public EventListAdapter(EventSectionViewHolder.Callbacks callbacks) {
        super();
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    /**
     * Sections map to 0, footers to -1 and headers to Integer.MAX_VALUE. Any other EventListItem
     * subtype throws, so a new subtype needs a branch here and in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        EventListItem eventListItem = (EventListItem) this.getItems().get(position);
        int viewType;
        if (eventListItem instanceof EventSectionWrapper) {
            viewType = 0;
        } else if (eventListItem instanceof EventListFooterItem) {
            viewType = -1;
        } else {
            if (!(eventListItem instanceof EventHeaderItem)) {
                throw new NoWhenBranchMatchedException();
            }

            viewType = Integer.MAX_VALUE;
        }

        return viewType;
    }

    /**
     * The casts below rely on onCreateViewHolder having built the holder class that matches this
     * item's view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EventListItem eventListItem = (EventListItem) this.getItems().get(position);
        if (eventListItem instanceof EventSectionWrapper) {
            EventSectionViewHolder eventSectionViewHolder = (EventSectionViewHolder) holder;
            // The holder is bound before its header visibility is read, so the visibility that
            // bind sets is the input to the check below.
            eventSectionViewHolder.bind(((EventSectionWrapper) eventListItem).getWrapped(), this.getLayoutConfig());
            // Only section holders that expose a header view have it adjusted; with null the row
            // stays as bound.
            View rootView = eventSectionViewHolder.getHeaderView();
            if (rootView != null) {
                View headerView = eventSectionViewHolder.getHeaderView();
                boolean visible;
                if (headerView != null) {
                    visible = headerView.getVisibility() == View.VISIBLE;
                } else {
                    visible = false;
                }

                // A visible header stays shown unless a header item directly precedes it
                boolean showHeader;
                if (visible) {
                    // getOrNull returns null at position 0, which is not a header, so the first
                    // row keeps a visible header; with a title row at position 4, the section at
                    // position 5 has its own header hidden.
                    showHeader = !(CollectionsKt.getOrNull(this.getItems(), position - 1) instanceof EventHeaderItem);
                } else {
                    showHeader = false;
                }

                int visibility;
                if (showHeader) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                // GONE rather than INVISIBLE, so the hidden header takes up no space in the row.
                rootView.setVisibility(visibility);
            }
        } else if (eventListItem instanceof EventListFooterItem) {
            ((SkeletonViewHolder) holder).bind(this.getLayoutConfig());
        } else if (eventListItem instanceof EventHeaderItem) {
            ((TitleViewHolder) holder).bind((StickyItem) eventListItem, this.getLayoutConfig());
        }
    }

    /**
     * Reverses getItemViewType: -1 inflates the skeleton layout, 0 builds a section holder with
     * the callbacks, Integer.MAX_VALUE builds a title holder, and any other value throws with the
     * value in the message.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder eventSectionViewHolder;
        if (viewType != -1) {
            if (viewType != 0) {
                if (viewType != Integer.MAX_VALUE) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown viewType=", Integer.valueOf(viewType)));
                }

                eventSectionViewHolder = TitleViewHolder.Factory.create$default(TitleViewHolder.FACTORY, parent, null, 2, null);
            } else {
                eventSectionViewHolder = EventSectionViewHolder.Companion.create(parent, this.callbacks);
            }
        } else {
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_event_section_skeleton, false);
            eventSectionViewHolder = new SkeletonViewHolder(view);
        }

        return eventSectionViewHolder;
    }

    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Runs once when the class loads; the instance it creates is not kept.
        new ConstructorMarker(null);
    }
}
