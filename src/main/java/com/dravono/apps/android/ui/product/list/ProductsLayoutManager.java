package com.dravono.apps.android.ui.product.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import net.pelvevik.androidcolocator.products2.h;
import net.pelvevik.androidcolocator.products2.i;
import net.pelvevik.androidcolocator.products2.k;
import net.pelvevik.androidcolocator.products2.p;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Two-column grid in which some item types take a whole row.
 */
public final class ProductsLayoutManager extends GridLayoutManager {
    private final k adapter;

    public ProductsLayoutManager(Context context, k productAdapter) {
        // Span count 2. The lookup below only ever returns 1 or 2.
        super(context, 2);
        j.h(context, "context");
        j.h(productAdapter, "adapter");
        this.adapter = productAdapter;
        this.n3(new ProductsLayoutManager.SpanSizeLookup());
    }

    /**
     * Gives the inner lookup access to the private adapter field.
     */
    public static final k access$getAdapter$p(ProductsLayoutManager $this) {
        return $this.adapter;
    }

    private final class SpanSizeLookup extends GridLayoutManager.c {
        // Item types that always take the full row
        private final List<Class<? extends p>> nonSpanTypes;

        public SpanSizeLookup() {
            super();
            this.nonSpanTypes = net.pelvevik.androidcolocator.dk.k.i(new Class[]{i.class,
                    net.pelvevik.androidcolocator.dc.d.class, h.class, net.pelvevik.androidcolocator.dc.a.class});
        }

        @Override
        public int f(int position) {
            int spanSize;
            // An item takes one column only when Y() is true and its exact class is not in
            // nonSpanTypes. Subclasses of the listed types are not matched. The position must be a
            // valid index into I().
            if (ProductsLayoutManager.access$getAdapter$p(ProductsLayoutManager.this).Y() && !this.nonSpanTypes.contains(ProductsLayoutManager.access$getAdapter$p(ProductsLayoutManager.this).I().get(position).getClass())) {
                spanSize = 1;
            } else {
                spanSize = 2;
            }

            return spanSize;
        }
    }
}
