/*
 * Shows a sideways-scrolling row of product category cards as one item of a list and reports which
 * category was tapped. The constructor lays the inner list out horizontally, attaches the holder's
 * own CategoryAdapter and sends its item clicks to Callbacks.onCategorySelected. bind gives the
 * adapter the list's categories and the current coloring. FACTORY inflates item_product_categories
 * and builds the holder around it.
 */
package com.dravono.apps.core.ui.adapter.product.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import kotlin.Unit;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.catalog.ProductCategory;
import net.pelvevik.androidcolocator.products2.CategoryAdapter;
import net.pelvevik.androidcolocator.products2.CategoryList;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Row of product category cards scrolling sideways at the top of a product list. A tap on a card
 * reports its category.
 */
public final class ProductCategoriesViewHolder extends BaseViewHolder<CategoryList> {
    public static final Factory FACTORY = new Factory();

    /**
     * Each holder has one adapter that it keeps across binds, so rebinding only swaps the
     * adapter's items.
     */
    private final CategoryAdapter adapter = new CategoryAdapter();

    private ProductCategoriesViewHolder(View view, Callbacks callbacks) {
        super(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The click position is ignored; only the category goes to the callback.
        adapter.setOnItemClick((category, position) -> {
            callbacks.onCategorySelected(category);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void bind(CategoryList item, Coloring coloring) {
        super.bind(item, coloring);
        BaseRecyclerAdapter.setItems$default(adapter, item.getCategories(), false, 2, null);
        // The coloring is set again on every bind, so a recycled row takes on the current theme.
        adapter.setColoring(coloring);
    }

    public static final class Factory {
        private Factory() {
        }

        public ProductCategoriesViewHolder create(ViewGroup parent, Callbacks callbacks) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_product_categories);
            return new ProductCategoriesViewHolder(view, callbacks);
        }
    }

    public interface Callbacks {
        void onCategorySelected(ProductCategory category);
    }
}
