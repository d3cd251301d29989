/*
 * Serves strings to a dropdown and colours each row's text from a Coloring, which starts with the
 * context's coloring and can be replaced through setColoring. setItems stores the list both in a
 * private field and in ArrayAdapter's own storage. While filterEnabled is true, getFilter returns
 * AllItemsFilter, which reports that private list whatever the user types, so every item stays
 * visible.
 */
package net.pelvevik.androidcolocator.dropdown;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ColoredStringAdapter extends ArrayAdapter<String> {
    private Coloring coloring;
    private List<String> items;
    private final AllItemsFilter filter;
    /**
     * Starts true, and while it stays true getFilter bypasses ArrayAdapter's own text filter.
     */
    private boolean filterEnabled;

    /**
     * item_layout must contain a text view with id R.id.itemText, since ArrayAdapter writes
     * each string there. The starting coloring comes from the context.
     */
    public ColoredStringAdapter(final Context context, final int item_layout) {
        super(context, item_layout, R.id.itemText);
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts as an empty list until setItems runs, so before that the filter reports a count
        // of zero.
        this.items = CollectionsKt.emptyList();
        this.filter = new AllItemsFilter();
        this.filterEnabled = true;
        coloring = ViewExtensionsKt.getColoring(context);
    }

    public ColoredStringAdapter(Context context, int itemLayout, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, itemLayout is ignored and R.layout.dropdown_item is used. For example, mask =
        // 2 always gives the default layout.
        this(context, (mask & 2) != 0 ? R.layout.dropdown_item : itemLayout);
    }

    // Publishes the whole item list regardless of the typed constraint.
    private final class AllItemsFilter extends Filter {
        /**
         * Ignores the filter results and only notifies observers, because the adapter's storage
         * already holds the full list from setItems.
         */
        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults filterResults) {
            notifyDataSetChanged();
        }

        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            // The constraint is never read. For example, typing "ab" over the items ["x", "y"]
            // still yields a count of 2 with both values.
            final FilterResults filterResults = new FilterResults();
            filterResults.count = ColoredStringAdapter.this.items.size();
            filterResults.values = ColoredStringAdapter.this.items;
            return filterResults;
        }
    }

    public final void setColoring(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "value");
        this.coloring = coloring;
        notifyDataSetChanged();
    }

    public final void setItems(final List<String> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The field feeds AllItemsFilter, while clear and addAll replace the rows ArrayAdapter
        // actually displays. Both must be updated so that the filter and the visible list agree.
        this.items = items;
        clear();
        addAll(items);
    }

    @Override
    public Filter getFilter() {
        if (this.filterEnabled) {
            return this.filter;
        }
        final Filter filter = super.getFilter();
        Intrinsics.checkNotNullExpressionValue(filter, "super.getFilter()");
        return filter;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = super.getView(position, convertView, parent);
        Intrinsics.checkNotNullExpressionValue(view, "super.getView(position, convertView, parent)");
        // Recolours only when the row's root view is itself a TextView; any other layout keeps its
        // own text colour. The colour is set on every call because convertView may carry an older
        // colour.
        final TextView textView = view instanceof TextView ? (TextView) view : null;
        if (textView != null) {
            textView.setTextColor(coloring.getTextColor());
        }
        return view;
    }
}
