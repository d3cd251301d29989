/*
 * Two-column grid layout whose span sizes are taken from the product adapter at layout time.
 * SpanSizeLookup asks the adapter for selection mode and for the class of the item at each
 * position. Items change between half and full width as soon as the adapter's state changes, with
 * nothing copied into the layout manager.
 */
package com.dravono.apps.android.ui.product.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.products2.CategoryList;
import net.pelvevik.androidcolocator.products2.Header;
import net.pelvevik.androidcolocator.products2.HorizontalProductList;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.products2.Placeholder;
import net.pelvevik.androidcolocator.products2.ProductListAdapter;

public final class ProductsLayoutManager extends GridLayoutManager {
    private final ProductListAdapter adapter;

    public ProductsLayoutManager(Context context, ProductListAdapter productAdapter) {
        // Span count 2: a span size of 2 fills the row and 1 takes half of it.
        super(context, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productAdapter, "adapter");
        this.adapter = productAdapter;
        this.setSpanSizeLookup(new ProductsLayoutManager.SpanSizeLookup());
    }

    /**
     * Static accessor for the adapter field, used by SpanSizeLookup.
     */
    public static final ProductListAdapter access$getAdapter$p(ProductsLayoutManager $this) {
        return $this.adapter;
    }

    private final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        // Item types that always take the full row
        private final List<Class<? extends ListItem>> nonSpanTypes;

        public SpanSizeLookup() {
            super();
            this.nonSpanTypes = CollectionsKt.listOf(new Class[]{Placeholder.class,
                    Header.class, HorizontalProductList.class, CategoryList.class});
        }

        @Override
        public int getSpanSize(int position) {
            int spanSize;
            // An item takes one column only when isSelectionMode() is true and its exact class is not in
            // nonSpanTypes. Subclasses of the listed types are not matched. The position must be a
            // valid index into getItems().
            if (ProductsLayoutManager.access$getAdapter$p(ProductsLayoutManager.this).isSelectionMode() && !this.nonSpanTypes.contains(ProductsLayoutManager.access$getAdapter$p(ProductsLayoutManager.this).getItems().get(position).getClass())) {
                // Example: in selection mode a Product item gets 1 column and a Header gets 2.
                // With selection mode off, every item gets 2, which gives one item per row.
                spanSize = 1;
            } else {
                spanSize = 2;
            }

            return spanSize;
        }
    }
}
