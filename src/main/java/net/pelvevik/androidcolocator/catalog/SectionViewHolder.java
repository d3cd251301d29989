/*
 * Binds one ProductSection to a row view that holds a header, a nested product list and a see-more
 * button. The constructor finds the three child views and attaches a ProductListAdapter built on
 * the same callbacks, plus a vertical LinearLayoutManager. bind then replaces the list items, sets
 * the header text, shows or hides the button and applies the coloring. A click on the button sends
 * the section last bound to Callbacks.onSeeMoreClicked, and product clicks reach the same
 * callbacks object through the adapter.
 */
package net.pelvevik.androidcolocator.catalog;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.products2.ProductListAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SectionViewHolder extends BaseViewHolder<ProductSection> {
    private final Callbacks callbacks;
    private final ProductListAdapter adapter;
    private final TextView headerText;
    private final RecyclerView recyclerView;
    /**
     * When true, the header text gets the section's total count appended in parentheses.
     */
    private final boolean showPrice;
    private final ButtonUnderlined seeMoreButton;

    public interface Callbacks extends ProductListAdapter.ListCallbacks {
        void onSeeMoreClicked(ProductSection productSection);

        /**
         * Static holder for the default body of onProductClicked. It only checks its arguments and
         * does nothing else.
         */
        final class DefaultImpls {
            public static void onProductClicked(Callbacks callbacks, Product product) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(product, "product");
                // The ListCallbacks default of onItemClick does nothing.
            }
        }
    }

    public SectionViewHolder(View view, Callbacks callbacks, boolean showPrice) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        this.showPrice = showPrice;
        this.adapter = new ProductListAdapter(callbacks);
        // The item layout must contain these ids. If it does not, findViewById gives null and the
        // setAdapter call below throws.
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.recyclerView);
        this.headerText = (TextView) this.itemView.findViewById(R.id.header);
        this.seeMoreButton = (ButtonUnderlined) this.itemView.findViewById(R.id.seeMoreButton);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
        // Change animations are switched off only when the animator is a DefaultItemAnimator, so
        // an updated product row is not cross-faded. Any other animator is left as it is.
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(ProductSection item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // Mask 2 tells setItems$default to use the parameter's default value in place of the false
        // passed here.
        BaseRecyclerAdapter.setItems$default(this.adapter, item.getProducts(), false, 2, null);
        // Example: header "Drinks" with showPrice on gives "Drinks (", then totalCount formatted
        // for the item's context, then ")". With showPrice off, only "Drinks" is shown.
        this.headerText.setText(this.showPrice ? item.getHeader() + " (" + TextFormatter.localizeNumber(item.getTotalCount(), ViewExtensionsKt.getItemContext(this)) + ")" : item.getHeader());
        // GONE also frees the button's space.
        this.seeMoreButton.setVisibility(item.getHasMore() ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on every bind. A recycled holder therefore always
        // reports the section it currently shows.
        this.seeMoreButton.setOnClickListener(v -> onSeeMoreButtonClicked(this, item, v));
        this.adapter.setColoring(coloring);
        ButtonUnderlined buttonUnderlined = this.seeMoreButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined, "seeMoreButton");
        // The tint is set again on each bind because a recycled holder may have been bound with a
        // different coloring before.
        ViewColoringKt.tintTextView(buttonUnderlined, coloring.getTintColor());
    }

    private static final void onSeeMoreButtonClicked(SectionViewHolder this$0, ProductSection $item, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.callbacks.onSeeMoreClicked($item);
    }
}
