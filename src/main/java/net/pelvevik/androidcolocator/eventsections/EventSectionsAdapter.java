/*
 * Shows an event page as a RecyclerView list of section cards, with one view holder kind per
 * section kind. getItemViewType turns each EventSection subclass into a number, onCreateViewHolder
 * inflates the layout for that number, and onBindViewHolder casts the holder back by the item's
 * class. The three methods must stay in step, so a section class added to one must be added to
 * all. The adapter also holds the current ViewMode and passes it to the event header holder on
 * each bind.
 */
package net.pelvevik.androidcolocator.eventsections;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.ViewMode;
import com.dravono.apps.android.ui.home.event.vh.EventViewHolder;
import com.dravono.apps.android.ui.home.event.vh.TweetsViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.adapter.ActionAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.twitter2.EventDetailsSection;
import net.pelvevik.androidcolocator.twitter2.EventHeaderSection;
import net.pelvevik.androidcolocator.twitter2.EventSection;
import net.pelvevik.androidcolocator.twitter2.ProgramSection;
import net.pelvevik.androidcolocator.twitter2.SectionAction;
import net.pelvevik.androidcolocator.twitter2.SponsorsSection;
import net.pelvevik.androidcolocator.twitter2.TwitterSection;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.event.EventDetailsViewHolder;
import net.pelvevik.androidcolocator.event.SponsorsViewHolder;

public final class EventSectionsAdapter extends ActionAdapter<EventSection, RecyclerView.ViewHolder, SectionAction> {

    /**
     * Starts as LIST; only the event header holder reads it, during bind.
     */
    private ViewMode viewMode = ViewMode.LIST;

    @Override
    public boolean areItemsTheSame(@NonNull EventSection oldItem, @NonNull EventSection newItem) {
        // Two sections count as the same item whenever they share a class. The list therefore
        // expects at most one section of each kind, and a header replaced by a newer header is
        // diffed as a change to one row.
        return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass());
    }

    public final void setViewMode(@NonNull ViewMode value) {
        // An unchanged mode returns early so no full rebind happens.
        if (value == viewMode) {
            return;
        }

        viewMode = value;
        // Rebinding every visible row is how an already shown header receives the new mode through
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        EventSection item = getItems().get(position);

        int viewType;
        // -1 marks the loading skeleton
        if (item instanceof ProgramSection) {
            // 0xffffffff is the int -1, the skeleton type, so a ProgramSection row shows only the
            // loading skeleton.
            viewType = 0xffffffff;
        } else if (item instanceof EventHeaderSection) {
            viewType = 0;
        } else if (item instanceof SponsorsSection) {
            viewType = 1;
        } else if (item instanceof TwitterSection) {
            viewType = 2;
        } else if (item instanceof EventDetailsSection) {
            viewType = 3;
        } else {
            // Any other EventSection subclass fails here, before a holder is created.
            throw new NoWhenBranchMatchedException();
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventSection item = getItems().get(position);
        // Branches test the item, not the holder. The casts hold only because the view type for
        // this same position decided which holder was created.
        if (item instanceof ProgramSection) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        } else if (item instanceof EventHeaderSection) {
            EventViewHolder viewHolder = (EventViewHolder) holder;
            viewHolder.bind((EventHeaderSection) item, getLayoutConfig());
            // Set after bind, on every rebind, so the header always shows the adapter's current
            // mode.
            viewHolder.setViewMode(viewMode);
        } else if (item instanceof SponsorsSection) {
            ((SponsorsViewHolder) holder).bind((SponsorsSection) item, getLayoutConfig());
        } else if (item instanceof TwitterSection) {
            ((TweetsViewHolder) holder).bind((TwitterSection) item, getLayoutConfig());
        } else if (item instanceof EventDetailsSection) {
            ((EventDetailsViewHolder) holder).bind((EventDetailsSection) item, getLayoutConfig());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The numbers must match getItemViewType: -1 skeleton, 0 header, 1 sponsors, 2 Twitter, 3
        // details.
        if (viewType != 0xffffffff) {
            if (viewType == 0) {
                View view = ViewExtensionsKt.inflate(parent, R.layout.section_event_config, false);
                viewHolder = new EventViewHolder(view, this);
            } else if (viewType == 1) {
                View view = ViewExtensionsKt.inflate(parent, R.layout.section_event_sponsors, false);
                viewHolder = new SponsorsViewHolder(view, this);
            } else if (viewType == 2) {
                View view = ViewExtensionsKt.inflate(parent, R.layout.section_event_twitter, false);
                viewHolder = new TweetsViewHolder(view, this);
            } else if (viewType == 3) {
                View view = ViewExtensionsKt.inflate(parent, R.layout.section_event_details, false);
                viewHolder = new EventDetailsViewHolder(view, this);
            } else {
                // Reached only for a view type that getItemViewType never returns.
                throw new IllegalArgumentException(
                        Intrinsics.stringPlus("viewType not supported: ", viewType));
            }
        } else {
            View view = ViewExtensionsKt.inflate(parent, R.layout.card_section_event_skeleton, false);
            // Unlike the other holders, the skeleton holder is built without the adapter
            // reference.
            viewHolder = new SkeletonViewHolder(view);

        }

        return viewHolder;
    }

    private static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new EventSectionsAdapter.Companion(null);
    }
}
