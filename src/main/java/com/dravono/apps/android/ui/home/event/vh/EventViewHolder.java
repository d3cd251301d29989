/*
 * Shows one event header: a cover image, an optional video player and a nested list of the event's
 * views, laid out as a single column or a two-column grid. The constructor builds the nested
 * adapter and the spacing decoration once, then lays out the list through setupLayoutManager;
 * setViewMode re-runs that layout step whenever the mode changes. bind fills the image, the player
 * and the nested list from the section. A click on a nested item reaches the parent sections
 * adapter as an OpenViewAction.
 */
package com.dravono.apps.android.ui.home.event.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.ViewMode;
import com.dravono.apps.feature.videos.base.PlayerView;

import net.pelvevik.androidcolocator.event.EventAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.eventsections.EventSectionsAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration;
import net.pelvevik.androidcolocator.twitter2.EventHeaderSection;
import net.pelvevik.androidcolocator.twitter2.OpenViewAction;
import net.pelvevik.androidcolocator.twitter2.SectionAction;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class EventViewHolder extends BaseViewHolder<EventHeaderSection> {

    private final RecyclerView recyclerView;
    private final ImageView eventImage;
    private final PlayerView playerView;

    private final EventSectionsAdapter parentAdapter;
    /**
     * Treated as dp, and used both for the list padding and for all four sides of the grid item
     * decoration.
     */
    private final float spacing = 8f;
    /**
     * Pixel form of the 8dp spacing; at a screen density of 2 it is 16px, so list mode gets 8px
     * top and 16px bottom padding.
     */
    private final int padding;
    /**
     * Built only once so that removeItemDecoration can find and detach the same instance on later
     * layout changes.
     */
    private final SpacingItemDecoration itemDecoration;
    private final EventAdapter eventAdapter;
    /**
     * Starts as LIST and is read by setupLayoutManager; a null value would make its switch throw.
     */
    private ViewMode viewMode;


    public EventViewHolder(View itemView, EventSectionsAdapter parentAdapter) {
        super(itemView);
        this.parentAdapter = parentAdapter;
        padding = ViewExtensionsKt.dpToPx(ViewExtensionsKt.getItemContext(this), spacing);
        itemDecoration = new SpacingItemDecoration(ViewExtensionsKt.getItemContext(this), spacing, spacing, spacing, spacing);
        eventAdapter = new EventAdapter();
        viewMode = ViewMode.LIST;

        this.recyclerView = itemView.findViewById(R.id.recyclerView);
        this.eventImage = itemView.findViewById(R.id.eventImage);
        this.playerView = itemView.findViewById(R.id.playerView);

        // Must run after the views are looked up, because it configures recyclerView.
        setupLayoutManager();

        eventAdapter.setOnItemClick((eventView, position) -> {
            Function1<SectionAction, Unit> actionListener = parentAdapter.getActionListener();
            // The parent may have no listener, and then the click is dropped; the lambda still
            // returns Unit because the adapter expects a Kotlin function.
            if (actionListener != null) {
                actionListener.invoke(new OpenViewAction(eventView));
            }
            return Unit.INSTANCE;
        });
    }

    private void setupLayoutManager() {
        // Any mode other than LIST or GRID keeps the current layout manager but still gets the
        // padding and adapter steps below.
        switch (viewMode) {
            case LIST:
                recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
                break;
            case GRID:
                recyclerView.setLayoutManager(new GridLayoutManager(ViewExtensionsKt.getItemContext(this), 2));
                break;
        }

        if (viewMode == ViewMode.GRID) {
            // Removing before adding keeps repeated GRID calls from stacking duplicate
            // decorations.
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setPadding(padding, padding, padding, padding);
        } else {
            recyclerView.removeItemDecoration(itemDecoration);
            // List mode drops the spacing decoration and horizontal padding, keeping half the
            // spacing on top and the full spacing at the bottom.
            recyclerView.setPadding(0, padding / 2, 0, padding);
        }

        // The mode is given to the adapter before it is attached, so the items it binds match the
        // new layout.
        eventAdapter.setDisplayMode(viewMode);
        recyclerView.setAdapter(eventAdapter);
    }

    @Override
    public void bind(EventHeaderSection item, Coloring coloring) {
        super.bind(item, coloring);

        ImageLoaderKt.loadImage(eventImage, item.getImageUrl(), R.drawable.bg_event_default_placeholder, null);
        // The player is only shown when the section has a stream, and the load, colour and ready
        // calls run only in that case.
        playerView.setVisibility(item.getVideoStream() != null ? View.VISIBLE : View.GONE);
        if (item.getVideoStream() != null) {
            PlayerView.loadWithDefaults(playerView, item.getVideoStream(), null, true, false, 2, null);
            playerView.applyColoring(coloring);
            playerView.markReady();
        }

        // Replaces the nested list with this section's views, using the default for the second
        // argument.
        BaseRecyclerAdapter.setItems$default(eventAdapter, item.getViews(), false, 2, null);
    }


    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
        setupLayoutManager();
    }


}
