/*
 * Adapts products for a horizontal row and can append one footer card after them. Item count, view
 * type and binding all treat positions from the product count onward as the footer, so
 * footerVisible changes only through setFooterVisible, which notifies RecyclerView. Product
 * holders report to this adapter, which forwards to Callbacks; the footer holder receives
 * Callbacks directly.
 */
package net.pelvevik.androidcolocator.products2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

public final class ProductAdapter extends BaseRecyclerAdapter<Product, RecyclerView.ViewHolder>
        implements ProductViewHolder.ProductCallbacks {
    private boolean footerVisible;
    private final Callbacks callbacks;

    public ProductAdapter(Callbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public void onFavoriteClick(Product product) {
        callbacks.onFavoriteClick(product);
    }

    public final void setFooterVisible(boolean footerVisible) {
        if (this.footerVisible == footerVisible) {
            return;
        }
        this.footerVisible = footerVisible;
        if (footerVisible) {
            // The flag is already true here, so getItemCount() - 1 equals the product count: with
            // 5 products the footer is inserted at position 5.
            notifyItemInserted(getItemCount() - 1);
        } else {
            // With the flag cleared getItemCount() is back to the product count, the old footer
            // position, e.g. 5 for 5 products.
            notifyItemRemoved(getItemCount());
        }
    }

    @Override
    public void onItemClick(Product product) {
        callbacks.onItemClick(product);

        // indexOf uses Product.equals, so a product whose fields changed since binding is not
        // found and only onItemClick is reported.
        int index = getItems().indexOf(product);
        if (index < 0) {
            return;
        }

        callbacks.onProductPositioned(product, getItems(), index);
    }

    @Override
    public int getItemCount() {
        if (footerVisible) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // positions past the product list belong to the footer
        if (position > getItems().size() - 1) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(0, getLayoutConfig());
            return;
        }
        if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).bind(getItems().get(position), getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> viewHolder;
        // Type 0 builds a product holder with this adapter as its callbacks, type 1 the footer;
        // any other type throws.
        if (viewType != 0) {
            if (viewType != 1) {
                throw new IllegalArgumentException("Unknown viewType=" + viewType);
            }
            viewHolder = FooterViewHolder.factory.create(parent, this.callbacks);
        } else {
            viewHolder = ProductViewHolder.factory.create(parent, this);
        }
        return viewHolder;
    }

    public interface Callbacks extends ProductViewHolder.ProductCallbacks, FooterViewHolder.FooterCallbacks {
        @Override
        void onItemClick(Product product);

        void onProductPositioned(Product product, List<Product> products, int position);
    }
}
