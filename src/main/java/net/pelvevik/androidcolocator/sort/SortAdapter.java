/*
 * Drives the rows of the sort picker. onCreateViewHolder inflates the item_sort layout and wraps
 * its binding in a SortViewHolder. onBindViewHolder then gives that holder the ItemSort at its
 * position, along with the adapter's layout coloring. Each holder maps its mode to a label and an
 * icon, tints them from the coloring, shows the accent marker when the entry is active, and
 * reports taps through the Listener that was passed into the adapter.
 */
package net.pelvevik.androidcolocator.sort;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.binding2.ImageTextBinding;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SortAdapter extends BaseRecyclerAdapter<ItemSort, RecyclerView.ViewHolder> {
    /**
     * This one listener is handed to every holder the adapter creates, and a tap on any row
     * reaches its onSortSelected.
     */
    private final Listener callbacks;

    public SortAdapter(Listener callbacks) {
        super();
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only ever creates SortViewHolder. The item
        // is taken from the base adapter's list by position.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((SortAdapter.SortViewHolder)holder).bind((ItemSort)this.getItems().get(position), this.getLayoutConfig());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type gets the same item_sort row layout, because viewType is not consulted.
        View view = ViewExtensionsKt.inflate(parent, R.layout.item_sort);
        ImageTextBinding binding = ImageTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return new SortAdapter.SortViewHolder(binding, this.callbacks);
    }

    public final class SortViewHolder extends BaseViewHolder<ItemSort> {
        private final ImageView iconView;
        private final TextView sortText;
        private final ImageView lastSelector;
        private final Listener callbacks;

        /**
         * Forwards the mode captured at bind time to the holder's listener.
         */
        private static final void onItemClick(SortAdapter.SortViewHolder viewHolder, SortMode sort, View view) {
            viewHolder.getCallbacks().onSortSelected(sort);
        }

        @Override
        public void bind(ItemSort item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            super.bind(item, coloring);
            SortMode sort = item.getSort();

            // Pairs the label string with the icon drawable for the row.
            Pair p;
            // Maps each mode to a pair of resources: a label string and an icon drawable.
            // LAST_NAME shares the default branch, so any mode not listed above also renders with
            // the last-name label and icon.
            switch(sort) {
                case DEFAULT:
                    p = TuplesKt.to(R.string.sort_default, R.drawable.ic_sort_default);
                    break;
                case TYPE:
                    p = TuplesKt.to(R.string.sort_default, R.drawable.ic_sort_default);
                    break;
                case CREATED_AT:
                    p = TuplesKt.to(R.string.sort_created_at, R.drawable.ic_sort_created_at);
                    break;
                case LAST_NAME:
                default:
                    p = TuplesKt.to(R.string.sort_last_name, R.drawable.ic_sort_last_name);
            }

            // The pair holds boxed values, so both resource ids are unboxed through Number before
            // use.
            int nameRes = ((Number)p.component1()).intValue();
            int iconRes = ((Number)p.component2()).intValue();
            this.iconView.setImageResource(iconRes);
            // The label text is resolved through the item view's context.
            this.sortText.setText(ViewExtensionsKt.getItemContext(this).getString(nameRes));
            // The icon and the label both take the content color; only the selection marker takes
            // the accent color.
            this.iconView.setImageTintList(ViewExtensionsKt.toColorStateList(coloring.getContentColor()));
            this.sortText.setTextColor(coloring.getContentColor());
            this.lastSelector.setImageTintList(ViewExtensionsKt.toColorStateList(coloring.getAccentColor()));
            // GONE also removes the marker's space from the
            // layout.
            this.lastSelector.setVisibility(item.isActive() ? View.VISIBLE : View.GONE);
            // The click listener is replaced on every bind. This way a recycled holder reports the
            // mode of the item it now shows, not the mode of an earlier item.
            this.itemView.setOnClickListener(view -> onItemClick(this, sort, view));
        }

        public final Listener getCallbacks() {
            return this.callbacks;
        }

        /**
         * Looks up the three child views from the binding once, so that bind can reuse them on
         * every recycle.
         */
        public SortViewHolder(ImageTextBinding binding, Listener callbacks) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.callbacks = callbacks;
            ImageView icon = binding.leftImage;
            Intrinsics.checkNotNullExpressionValue(icon, "binding.icon");
            this.iconView = icon;
            TextView sortLabel = binding.labelText;
            Intrinsics.checkNotNullExpressionValue(sortLabel, "binding.sort");
            this.sortText = sortLabel;
            ImageView activeSort = binding.rightImage;
            Intrinsics.checkNotNullExpressionValue(activeSort, "binding.activeSort");
            this.lastSelector = activeSort;
        }
    }

    /**
     * SortTypeFragment implements this interface and passes itself in as the adapter's callbacks.
     */
    public interface Listener {
        void onSortSelected(SortMode sort);
    }
}
