/*
 * Base RecyclerView adapter whose private item list takes every change together with the matching
 * notify call. setItems swaps in a copy and either refreshes every row or lets DiffUtil compare
 * old and new through overridable hooks. addItem and removeItem edit the list in place, while
 * mapItems goes through setItems. A Coloring is read from the RecyclerView's context on first
 * attach, and any later change to it refreshes every row. Subclasses route row clicks through
 * bindItem, which passes the item and its position to onItemClick.
 */
package net.pelvevik.androidcolocator.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.base.Identifiable;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.CrashReporter;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> items;
    /**
     * Makes onAttachedToRecyclerView read the context coloring only on the first attach; later
     * attaches keep whatever coloring is set.
     */
    private boolean initialized;

    private Function2<? super T, ? super Integer, Unit> onItemClick;

    private Coloring layoutConfig;

    public BaseRecyclerAdapter() {
        items = (List) new ArrayList();
        layoutConfig = new Coloring(0, 0, 0);
    }

    public final boolean containsItem(T item) {
        return this.items.contains(item);
    }

    public boolean areContentsTheSame(T oldItem, T newItem) {
        if (oldItem == newItem) {
            return true;
        }
        return (oldItem instanceof Identifiable) && (newItem instanceof Identifiable) ? Intrinsics.areEqual(((Identifiable) oldItem).getId(), ((Identifiable) newItem).getId()) : Intrinsics.areEqual(oldItem, newItem);
    }

    public Object getChangePayload(T oldItem, T newItem) {
        return null;
    }

    public final Coloring getLayoutConfig() {
        return layoutConfig;
    }


    public final List<T> getItems() {
        return items;
    }

    public final Function2<T, Integer, Unit> getOnItemClick() {
        return (Function2<T, Integer, Unit>) onItemClick;
    }

    /**
     * Accepts 0 through size-1, for example 0..2 for three items, and is always false on an empty
     * list.
     */
    public final boolean isValidPosition(int position) {
        return !items.isEmpty() && position >= 0 && position <= items.size() - 1;
    }

    /**
     * Builds the mapped list in the same order, with capacity equal to the current size. It
     * installs the result through setItems with silently=false, so the change is diffed unless the
     * list was empty.
     */
    public final void mapItems(Function1<? super T, ? extends T> mapper) {
        List<T> currentItems = this.items;
        ArrayList<T> mappedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentItems, 10));
        for (T item : currentItems) {
            mappedItems.add(mapper.invoke(item));
        }
        setItems$default(this, mappedItems, false, 2, null);
    }


    /**
     * An in-range position calls the click listener, if one is set, with the item there. An
     * out-of-range one, such as position 3 with size 3, calls nothing and only logs class,
     * position and size to the crash reporter.
     */
    public void bindItem(int position) {
        if (position >= 0 && position < items.size()) {
            Function2<? super T, ? super Integer, Unit> listener = onItemClick;

            if (listener != null) {
                listener.invoke(items.get(position), position);
                return;
            }
            return;
        }
        String message = "ArrayOutOfBounds, class: " + getClass().getName() + ", position: " + position + ", size: " + items.size();

        CrashReporter.instance.logMessage(message);
    }


    /**
     * A position outside the list throws from List.remove before any notify is sent.
     */
    public final void removeItemAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes only the first element equal to item; when nothing matches, the list and views stay
     * untouched.
     */
    public final void removeItem(T item) {
        int itemPosition = items.indexOf(item);
        if (itemPosition != -1) {
            removeItemAt(itemPosition);
        }
    }

    /**
     * Same as setColoring.
     */
    public final void applyColoring(Coloring coloring) {
        setColoring(coloring);
    }

    public final void setColoring(Coloring coloring) {
        setLayoutConfig(coloring);
    }

    /**
     * An equal coloring is ignored. A different one is stored and every row is rebound so the
     * views pick it up.
     */
    public final void setLayoutConfig(Coloring value) {
        if (Intrinsics.areEqual(this.layoutConfig, value)) {
            return;
        }
        this.layoutConfig = value;
        notifyDataSetChanged();
    }

    /** Kotlin default-argument bridge for {@link #setItems(List, boolean)}; bit 2 of the mask means "not silently". */
    public static void setItems$default(BaseRecyclerAdapter adapter, List items, boolean silently, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setItems");
        }
        adapter.setItems(items, (mask & 2) != 0 ? false : silently);
    }

    /** Same as setItems(items, false): the change is diffed. */
    public final void setItems(List<? extends T> items) {
        setItems(items, false);
    }

    /**
     * Copies the given list, so later edits to the caller's list do not reach the adapter. The
     * field is replaced before diffing, so getItems() inside the callback is the new list. An
     * empty old list or silently=true refreshes every row. Otherwise DiffUtil, with move
     * detection, dispatches inserts, removals, moves and changes.
     */
    public void setItems(List<? extends T> items, final boolean silently) {
        final List<T> oldItems = this.items;
        this.items = new ArrayList(items);
        if (oldItems.isEmpty() || silently) {
            notifyDataSetChanged();
        } else {
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getNewListSize() {
                    return BaseRecyclerAdapter.this.getItems().size();
                }

                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return BaseRecyclerAdapter.this.areItemsTheSame(oldItems.get(oldItemPosition), BaseRecyclerAdapter.this.getItems().get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return BaseRecyclerAdapter.this.areContentsTheSame(oldItems.get(oldItemPosition), BaseRecyclerAdapter.this.getItems().get(newItemPosition));
                }

                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    return BaseRecyclerAdapter.this.getChangePayload(oldItems.get(oldItemPosition), BaseRecyclerAdapter.this.getItems().get(newItemPosition));
                }
            }, true).dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setOnItemClick(Function2<? super T, ? super Integer, Unit> listener) {
        this.onItemClick = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!this.initialized) {
            this.initialized = true;
            Context context = recyclerView.getContext();
            setLayoutConfig(ViewExtensionsKt.getColoring(context));
        }
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        // Gives BaseViewHolder rows their onRecycled call each time their view leaves the window;
        // other holder types get nothing extra.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onRecycled();
        }
    }

    /**
     * Appends at the end and announces that index: two items grow to three, and index 2 is
     * inserted.
     */
    public final void addItem(T item) {
        this.items.add(item);
        notifyItemInserted(this.items.size() - 1);
    }

    /**
     * The default identity test is equals, and the diff pairs old and new positions with it.
     */
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
