/*
 * Row for one Product. The constructor looks up the views once. bind fills the name, first
 * exhibitor, image, bookmark state and primary color, and then re-registers the click listeners
 * for the bound item. The Factory inflates one of four layouts, which all need the same view ids.
 * accentBar and badge may be absent from a layout, so bind checks them for null before use.
 */
package net.pelvevik.androidcolocator.products2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravono.apps.core.ui.utils.SparkButton;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Product item view holder
 */
public final class ProductViewHolder extends BaseViewHolder<Product> {

    @NonNull
    public static final Factory factory = new Factory();

    @NonNull
    private final ImageView image;

    @NonNull
    private final TextView name;

    @NonNull
    private final TextView categories;

    @NonNull
    private final SparkButton favoriteButton;

    /**
     * Null when the inflated layout has no accent_bar view; bind then skips coloring it.
     */
    @Nullable
    private final View accentBar;

    /**
     * Null when the layout has no badge view.
     */
    @Nullable
    private final View badge;

    @NonNull
    private final ProductCallbacks callbacks;

    private ProductViewHolder(@NonNull View view, @NonNull ProductCallbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        this.image = view.findViewById(R.id.image);
        this.name = view.findViewById(R.id.name);
        this.categories = view.findViewById(R.id.categories);
        this.favoriteButton = view.findViewById(R.id.favorite_button);
        this.accentBar = view.findViewById(R.id.accent_bar);
        this.badge = view.findViewById(R.id.badge);
        // Lets the image be clipped to its view's outline, such as rounded background corners.
        image.setClipToOutline(true);
    }

    @Override
    public void bind(@NonNull Product item, @NonNull Coloring coloring) {
        super.bind(item, coloring);
        name.setText(item.getName());
        // Shows only the first exhibitor; a null or empty list clears the text.
        categories.setText(item.getExhibitors() == null || item.getExhibitors().isEmpty() ? null : CollectionsKt.first(item.getExhibitors()));

        if (badge != null) {
            // Shows the badge on every row except adapter position 0. A holder without a binding
            // position gets -1 and also hides it.
            badge.setVisibility(getBindingAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
        }

        // image
        ImageLoaderKt.loadImage(image, item.getImage(), R.drawable.product_placeholder, R.drawable.image_error);

        // favorite button
        favoriteButton.setColors(coloring.getPrimaryColor(), coloring.getPrimaryColor());
        // The checked and unchecked colors and the active tint all use the primary color, so the
        // button follows the theme.
        favoriteButton.setActiveImageTint(coloring.getPrimaryColor());
        // Set on every bind, because a recycled holder still shows the state of its previous
        // product.
        favoriteButton.setChecked(item.isBookmarked());

        // callbacks
        itemView.setOnClickListener(v -> callbacks.onItemClick(item));
        // Listeners are replaced on each bind so that clicks refer to the product now shown, not a
        // recycled one.
        favoriteButton.setOnClickListener(v -> {
            // The animation plays only when the product is not yet bookmarked, which is read
            // before the callback handles the click.
            if (!item.isBookmarked()) {
                favoriteButton.playAnimation();
            }
            callbacks.onFavoriteClick(item);
        });

        // accent bar
        if (accentBar != null) {
            accentBar.setBackgroundColor(coloring.getPrimaryColor());
        }
    }

    public static final class Factory {

        private Factory() {}

        @NonNull
        public ProductViewHolder create(@NonNull ViewGroup parent, @NonNull ProductCallbacks callbacks) {
            // Defaults to the regular item_product layout.
            return create(parent, callbacks, false);
        }

        @NonNull
        public ProductViewHolder create(@NonNull ViewGroup parent, @NonNull ProductCallbacks callbacks, boolean compact) {
            // compact selects item_product_compact and false selects item_product; either layout
            // must provide every view id the constructor looks up.
            final int layoutResId = compact ? R.layout.item_product_compact : R.layout.item_product;
            View view = ViewExtensionsKt.inflate(parent, layoutResId);
            return new ProductViewHolder(view, callbacks);
        }

        @NonNull
        public ProductViewHolder createCompact(@NonNull ViewGroup parent, @NonNull ProductCallbacks callbacks) {
            // Inflates the selection layout, which ProductListAdapter uses for selection-mode
            // rows.
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_product_selection);
            return new ProductViewHolder(view, callbacks);
        }

        @NonNull
        public ProductViewHolder createPlain(@NonNull ViewGroup parent, @NonNull ProductCallbacks callbacks) {
            // Used by ProductListAdapter for products in normal mode when it is not compact.
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_product_plain);
            return new ProductViewHolder(view, callbacks);
        }
    }

    /**
     * The adapter implements this, and a row reports both the row click and the favorite click for
     * its bound product.
     */
    public interface ProductCallbacks {
        void onItemClick(@NonNull Product product);
        void onFavoriteClick(@NonNull Product product);
    }
}
