/*
 * Lists the filters, and each row is one of three holder kinds chosen by getItemViewType: 0 for a
 * TAGS choice filter, 1 for a LIST_MULTIPLE_CHOICE choice filter and 2 for a tree filter. Expanded
 * flags are kept per filter id and fall back to a count-based default. With three or more items,
 * expanding one filter clears the others and refreshes their rows through the attached
 * RecyclerView. Holders report edits through onItemUpdated, which forwards them to
 * selectionListener.
 */
package net.pelvevik.androidcolocator.filter2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.base.filter.adapter.NestedFilterHolder;
import com.dravono.apps.core.ui.base.filter.adapter.NestedGroupHolder;

import java.util.HashMap;
import java.util.Iterator;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import net.pelvevik.androidcolocator.filter.ChoiceFilter;
import net.pelvevik.androidcolocator.filter.FilterItem;
import net.pelvevik.androidcolocator.filter.TreeFilter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public class FilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterGroupViewHolder<?>> {
    /**
     * Explicit expand or collapse choices, keyed by filter id. An id missing from the map uses the
     * default in isFilterExpanded.
     */
    private final HashMap<String, Boolean> expandedFilters = new HashMap<>();
    /**
     * Set in onAttachedToRecyclerView and null before then. While it is null, setFilterExpanded
     * sends no notifications.
     */
    private RecyclerView recyclerView;
    private Function1<? super FilterItem, Unit> selectionListener;

    static {
        // Creates an instance of the Companion, which has no members.
        new Companion((DefaultConstructorMarker) null);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Rows match by filter id alone.
     */
    public boolean areItemsTheSame(FilterItem oldItem, FilterItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    public final boolean isFilterExpanded(String filterId) {
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        // Filters start expanded when the adapter holds at most two items. For example, with 2
        // filters both open by default, and with 3 all start collapsed unless a value was saved.
        boolean defaultExpanded = getItemCount() <= 2;
        Boolean savedExpanded = this.expandedFilters.get(filterId);
        // A saved value always wins over the default.
        return savedExpanded != null ? savedExpanded.booleanValue() : defaultExpanded;
    }

    public void onBindViewHolder(FilterGroupViewHolder<?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FilterItem filter = (FilterItem) getItems().get(position);
        // ChoiceFilter rows go through a raw cast. TreeFilter rows map to view type 2, which
        // creates a FilterTreeHolder, so that cast matches. No other type reaches this point,
        // because getItemViewType throws for it first.
        if (filter instanceof ChoiceFilter) {
            ((FilterGroupViewHolder) holder).bind(filter, getLayoutConfig());
        } else if (filter instanceof TreeFilter) {
            ((FilterTreeHolder) holder).bind((TreeFilter) filter, getLayoutConfig());
        }
    }

    public FilterGroupViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterGroupViewHolder<?> viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // All three holder kinds inflate the same filter_item layout.
        View view = ViewExtensionsKt.inflate(parent, R.layout.filter_item);
        switch (viewType) {
            case 0:
                viewHolder = new NestedGroupHolder(view, this);
                break;
            case 1:
                viewHolder = new NestedFilterHolder(view, this);
                break;
            case 2:
                viewHolder = new FilterTreeHolder(view, this);
                break;
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown view type: ", Integer.valueOf(viewType)));
        }
        return viewHolder;
    }

    public final void setFilterExpanded(String filterId, boolean expanded) {
        int index;
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        // Linear search for the filter's index, which ends as -1 when no item has that id.
        Iterator<FilterItem> it = getItems().iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next().getId(), filterId)) {
                break;
            }
            i++;
        }
        index = i;
        // The choice is recorded even when the id is not in the list, and also when collapsing.
        this.expandedFilters.put(filterId, Boolean.valueOf(expanded));
        // With three or more filters, expanding one collapses all the others
        if (index >= 0 && expanded && getItems().size() >= 3) {
            // Clearing drops every other filter's saved value, so each one falls back to the
            // default in isFilterExpanded.
            this.expandedFilters.clear();
            this.expandedFilters.put(filterId, Boolean.valueOf(expanded));
            RecyclerView it2 = this.recyclerView;
            boolean canNotify = false;
            // Notifications go out only while a RecyclerView is attached and its isComputingLayout() check
            // returns false.
            if (it2 != null && !it2.isComputingLayout()) {
                canNotify = true;
            }
            if (canNotify) {
                // Refreshes every row except the expanded one. With 5 items and index 2, the first
                // call covers rows 0 and 1, and the second covers 2 rows starting at 3, which are
                // rows 3 and 4.
                notifyItemRangeChanged(0, index);
                notifyItemRangeChanged(index + 1, (getItemCount() - index) - 1);
            }
        }
    }

    public final void setSelectionListener(Function1<? super FilterItem, Unit> listener) {
        this.selectionListener = listener;
    }

    /**
     * Entry point for holders to pass up an edited filter. It does nothing while no selection
     * listener is set.
     */
    public final void onItemUpdated(FilterItem updated) {
        Intrinsics.checkNotNullParameter(updated, "updated");
        Function1<? super FilterItem, Unit> listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(updated);
        }
    }

    public int getItemViewType(int position) {
        FilterItem filter = (FilterItem) getItems().get(position);
        int i = 0;
        if (filter instanceof ChoiceFilter) {
            switch (filter.getType()) {
                case TAGS:
                    break;
                case LIST_MULTIPLE_CHOICE:
                    i = 1;
                    break;
                default:
                    // A ChoiceFilter of any type other than TAGS or LIST_MULTIPLE_CHOICE throws
                    // here.
                    throw new NoWhenBranchMatchedException();
            }
        } else if (filter instanceof TreeFilter) {
            i = 2;
        } else {
            // Any FilterItem that is neither a ChoiceFilter nor a TreeFilter is rejected.
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported filter: ", filter));
        }
        return i;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView2);
        // Kept so that setFilterExpanded can check isComputingLayout and send range notifications.
        this.recyclerView = recyclerView2;
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView2.getRecycledViewPool();
        // Calls setMaxRecycledViews(type, 0) on the pool for every view type returned by getItemViewType. A new view
        // type needs the same call.
        recycledViewPool.setMaxRecycledViews(0, 0);
        recycledViewPool.setMaxRecycledViews(1, 0);
        recycledViewPool.setMaxRecycledViews(2, 0);
    }
}
