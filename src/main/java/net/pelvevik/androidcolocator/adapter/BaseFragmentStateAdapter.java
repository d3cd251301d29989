/*
 * Drives a ViewPager2 from a list of items, one fragment page per item. setItems swaps in a copy
 * of the new list. It then either refreshes every page or diffs old against new through the
 * overridable areItemsTheSame, areContentsTheSame and getChangePayload hooks. Page identity rests
 * on each item's hashCode: getItemId hands it out and containsItem looks for it in the current
 * list, so the two must agree.
 */
package net.pelvevik.androidcolocator.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.base.Identifiable;

public abstract class BaseFragmentStateAdapter<T> extends FragmentStateAdapter {
    private List<T> items;

    public BaseFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Starts empty, so the first setItems always takes the full-refresh path.
        this.items = (List) new ArrayList();
    }

    /** Kotlin default-argument bridge for {@link #setItems(List, boolean)}; bit 2 of the mask means "not silently". */
    public static void setItems$default(BaseFragmentStateAdapter adapter, List items, boolean silently, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setItems");
        }
        adapter.setItems(items, (mask & 2) != 0 ? false : silently);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * Reference equality is checked first. When both items are Identifiable only their ids are
     * compared; otherwise equals decides.
     */
    public boolean areContentsTheSame(T oldItem, T newItem) {
        if (oldItem == newItem) {
            return true;
        }
        if ((oldItem instanceof Identifiable) && (newItem instanceof Identifiable)) {
            return Intrinsics.areEqual(((Identifiable) oldItem).getId(), ((Identifiable) newItem).getId());
        }
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public Object getChangePayload(T oldItem, T newItem) {
        return null;
    }

    public final List<T> getItems() {
        return this.items;
    }

    /**
     * The field is replaced before diffing, so inside the callback getItems() is the new list and
     * oldItems is the old one. An empty old list or silently=true skips DiffUtil and refreshes all
     * pages. Otherwise the diff runs with move detection on.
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
                    return BaseFragmentStateAdapter.this.getItems().size();
                }

                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return BaseFragmentStateAdapter.this.areItemsTheSame(oldItems.get(oldItemPosition), BaseFragmentStateAdapter.this.getItems().get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return BaseFragmentStateAdapter.this.areContentsTheSame(oldItems.get(oldItemPosition), BaseFragmentStateAdapter.this.getItems().get(newItemPosition));
                }

                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    return BaseFragmentStateAdapter.this.getChangePayload(oldItems.get(oldItemPosition), BaseFragmentStateAdapter.this.getItems().get(newItemPosition));
                }
            }, true).dispatchUpdatesTo(this);
        }
    }

    /**
     * A page's id is its item's hash, so a page whose item left the list is not reused for the item
     * now at its position.
     */
    @Override
    public long getItemId(int position) {
        return this.items.get(position).hashCode();
    }

    /**
     * Scans the current items for one whose hash equals the id. For example, after b is removed
     * from [a, b], the id b.hashCode() is no longer found.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (T item : this.items) {
            if (item.hashCode() == itemId) return true;
        }
        return false;
    }

    /**
     * The default identity test is equals, and the diff uses it to pair old and new positions.
     */
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
