/*
 * Binds product categories into recycler rows: onCreateViewHolder inflates the category_item
 * layout into a CategoryViewHolder, and onBindViewHolder hands it the category at that position
 * with the adapter's layout config. Each holder shows the category's name, image and colour bar,
 * and sends a tap back to the adapter's bindItem with the row's current position.
 */
package net.pelvevik.androidcolocator.products2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.pelvevik.androidcolocator.catalog.ProductCategory;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class CategoryAdapter extends BaseRecyclerAdapter<ProductCategory, CategoryAdapter.CategoryViewHolder> {

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bind(getItems().get(position), getLayoutConfig());
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewExtensionsKt.inflate(parent, R.layout.category_item);
        return new CategoryViewHolder(view);
    }

    /**
     * Inner (non-static) class so that the click handler can reach the enclosing adapter through
     * CategoryAdapter.this.
     */
    public final class CategoryViewHolder extends BaseViewHolder<ProductCategory> {
        private final ImageView icon;
        private final View colorBar;
        private final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.categoryLogo);
            colorBar = view.findViewById(R.id.topBackground);
            title = (TextView) view.findViewById(R.id.categoryName);
        }

        private void onItemClicked(View view) {
            // The position is read at click time rather than captured during bind, so it follows
            // the row if items have moved since binding.
            CategoryAdapter.this.bindItem(getBindingAdapterPosition());
        }

        @Override
        public void bind(ProductCategory item, Coloring coloring) {
            title.setText(item.getName());
            ImageLoaderKt.loadOptimizedImage(icon, item.getImage(), null, null, kotlin.collections.CollectionsKt.emptyList());
            colorBar.setBackgroundColor(ViewExtensionsKt.withAlpha(item.getColor(), 164));

            itemView.setOnClickListener(this::onItemClicked);
        }
    }
}
