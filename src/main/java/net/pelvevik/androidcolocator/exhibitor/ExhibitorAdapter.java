/*
 * Feeds a RecyclerView with a mixed list of exhibitors, group headers and loading placeholders
 * that StickyAdapter holds. It picks a view type per item and creates a matching holder per type.
 * Exhibitor holders report clicks back here through ExhibitorViewHolder.Callbacks. The adapter
 * then looks the exhibitor up among the current exhibitors and forwards it, with that list and its
 * index or with the new bookmark state, to its own Callbacks. gridView can change after creation
 * and selects cards or rows. compact and bookmarkHidden are fixed and go to every exhibitor holder
 * the adapter creates.
 */
package net.pelvevik.androidcolocator.exhibitor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.model.TextSize;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Exhibitor lists: exhibitor rows or grid cards, sticky group headers and loading placeholders.
 * Clicks report the exhibitor with every exhibitor of the list and its index among them.
 */
public final class ExhibitorAdapter extends StickyAdapter<ListItem, RecyclerView.ViewHolder>
        implements ExhibitorViewHolder.Callbacks {
    /**
     * View type ids: -1 placeholders, 0 rows, 1 cards, Integer.MAX_VALUE headers.
     * onCreateViewHolder rejects any other value.
     */
    private static final int TYPE_LOADING = -1;
    private static final int TYPE_EXHIBITOR = 0;
    // Rows and cards have their own view types, so a holder of the other mode is never reused.
    private static final int TYPE_EXHIBITOR_GRID = 1;
    private static final int TYPE_HEADER = Integer.MAX_VALUE;

    private final Callbacks callbacks;
    /**
     * Not final: setGridView changes it, and getItemViewType reads it on every lookup.
     */
    private boolean gridView;
    private final boolean compact;
    private final boolean bookmarkHidden;

    public ExhibitorAdapter(Callbacks callbacks, boolean gridView, boolean compact, boolean bookmarkHidden) {
        super();
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        this.gridView = gridView;
        this.compact = compact;
        this.bookmarkHidden = bookmarkHidden;
    }

    /** Kotlin default-argument form: mask bits 2, 4 and 8 leave the three flags false. */
    public ExhibitorAdapter(Callbacks callbacks, boolean gridView, boolean compact, boolean bookmarkHidden, int mask,
            DefaultConstructorMarker marker) {
        this(callbacks, (mask & 2) == 0 && gridView, (mask & 4) == 0 && compact, (mask & 8) == 0 && bookmarkHidden);
    }

    public ExhibitorAdapter(Callbacks callbacks) {
        this(callbacks, false, false, false);
    }

    public final boolean isGridView() {
        return gridView;
    }

    /** Switching between rows and cards rebinds the whole list. */
    public final void setGridView(boolean gridView) {
        if (this.gridView != gridView) {
            this.gridView = gridView;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        // Rows match by id. All placeholders share the class-name id from ListItem, and headers
        // use a "group:" prefix, so a header's id differs from an exhibitor id equal to the bare
        // group name.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        // Contents compare with equals, so any field change in an exhibitor, the bookmark flag
        // included, rebinds its row.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /** The exhibitors of the list, without headers and placeholders, in list order. */
    public final List<Exhibitor> getExhibitors() {
        List<Exhibitor> exhibitors = new ArrayList<>();
        for (ListItem item : getItems()) {
            if (item instanceof Exhibitor) {
                exhibitors.add((Exhibitor) item);
            }
        }
        return exhibitors;
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor) {
        List<Exhibitor> exhibitors = getExhibitors();
        // indexOf relies on Exhibitor.equals. For the list [group, A, B], a click on B gives
        // exhibitors [A, B] and index 1. If the clicked instance no longer equals any current
        // exhibitor, the index is -1 and the click is dropped.
        int index = exhibitors.indexOf(exhibitor);
        if (index < 0) {
            return;
        }
        callbacks.onExhibitorClick(exhibitor, exhibitors, index);
    }

    @Override
    public void onBookmarkClick(Exhibitor exhibitor, boolean bookmarked) {
        // Forwards the state the holder computed, which is the opposite of the exhibitor's current
        // flag. The list is not changed here.
        callbacks.onExhibitorSaveChanged(exhibitor, bookmarked);
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = getItems().get(position);
        if (item instanceof Exhibitor) {
            return gridView ? TYPE_EXHIBITOR_GRID : TYPE_EXHIBITOR;
        } else if (item instanceof ExhibitorGroup) {
            return TYPE_HEADER;
        } else if (item instanceof LoadingItem) {
            return TYPE_LOADING;
        }
        // Any ListItem subclass other than these three is rejected.
        throw new IllegalArgumentException("Unsupported item " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EXHIBITOR:
            case TYPE_EXHIBITOR_GRID:
                return ExhibitorViewHolder.create(parent, this, viewType == TYPE_EXHIBITOR_GRID, compact, bookmarkHidden);
            case TYPE_HEADER:
                // Headers use the shared sticky title holder with H2 text.
                return TitleViewHolder.FACTORY.create(parent, TextSize.H2);
            case TYPE_LOADING:
                View view = ViewExtensionsKt.inflate(parent, R.layout.item_skeleton);
                return new SkeletonViewHolder(view);
            default:
                throw new IllegalArgumentException("Unsupported viewType=" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = getItems().get(position);
        // The casts rely on onCreateViewHolder having built the holder that matches this item's
        // view type. Any item that is neither an exhibitor nor a group is bound as a placeholder.
        if (item instanceof Exhibitor) {
            ((ExhibitorViewHolder) holder).bind((Exhibitor) item, getLayoutConfig());
        } else if (item instanceof ExhibitorGroup) {
            ((TitleViewHolder) holder).bind((ExhibitorGroup) item, getLayoutConfig());
        } else {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        }
    }

    public interface Callbacks {
        /**
         * position indexes allExhibitors, not the adapter, because headers and placeholders are
         * left out of that list.
         */
        void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int position);

        void onExhibitorSaveChanged(Exhibitor exhibitor, boolean saved);
    }
}
