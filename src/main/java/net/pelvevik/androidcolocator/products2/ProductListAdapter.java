/*
 * Turns a list of ListItem subclasses into RecyclerView rows: skeleton, placeholder, product,
 * sticky header, category picker and horizontal strip. getItemViewType picks a type constant,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back and
 * binds it with the shared layout config. selectionMode gives skeleton and product rows a second
 * view type, which makes the adapter create them with another layout. Product clicks are forwarded
 * to ListCallbacks and followed by a report of the product's position among products only.
 */
package net.pelvevik.androidcolocator.products2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import com.dravono.apps.core.ui.adapter.product.recycler.ProductCategoriesViewHolder;

import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.StickyItem;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Product list items with progress placeholder support and favorites
 */
public final class ProductListAdapter extends StickyAdapter<ListItem, RecyclerView.ViewHolder> implements ProductViewHolder.ProductCallbacks {

    /**
     * Skeleton and product rows each have a plain and a selection type, so a holder built with one
     * layout is never reused for the other mode.
     */
    private static final int TYPE_SKELETON_SELECTION = -3;
    private static final int TYPE_SKELETON = -2;
    private static final int TYPE_PLACEHOLDER = -1;
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_PRODUCT_SELECTION = 1;
    private static final int TYPE_CATEGORY_PICKER = 2;
    private static final int TYPE_CONTENT_STRIP = 3;
    private static final int TYPE_HEADER = Integer.MAX_VALUE;

    private final ListCallbacks callbacks;
    /**
     * Fixed at construction; when true, every product row uses the compact layout whatever
     * selectionMode is.
     */
    private final boolean compact;
    /**
     * Read by getItemViewType, so changing it changes the view type of skeleton and product rows.
     */
    private boolean selectionMode;

    public ProductListAdapter(@NonNull ListCallbacks callbacks) {
        this(callbacks, false);
    }

    public ProductListAdapter(@NonNull ListCallbacks callbacks, boolean compact) {
        super();
        this.callbacks = callbacks;
        this.compact = compact;
    }

    @Override
    public void onFavoriteClick(@NonNull Product product) {
        callbacks.onFavoriteClick(product);
    }

    @Override
    public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
        // Any two strips count as having equal contents, whatever they hold; other items are left
        // to StickyAdapter's own check.
        return (oldItem instanceof HorizontalProductList && newItem instanceof HorizontalProductList) || super.areContentsTheSame(oldItem, newItem);
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean value) {
        if (selectionMode != value) {
            selectionMode = value;
            // A full refresh is needed because the view types of visible rows change, and each
            // affected row must be recreated with the other layout.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(@NonNull Product product) {
        // The plain click goes out first; the positioned callback below only fires when the
        // product is found.
        callbacks.onItemClick(product);
        List<Product> products = getItems().stream()
                .filter(Product.class::isInstance)
                .map(Product.class::cast)
                .collect(Collectors.toList());

        // The index is among products only, found by equals. For items [Header, A, Loading, B],
        // clicking B gives 1, not 3; a product not in the list gives -1 and returns early.
        int position = products.indexOf(product);
        if (position < 0) { return; }
        callbacks.onProductPositioned(product, products, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each ListItem subclass must have a branch here; any other subclass throws.
        ListItem item = getItems().get(position);
        if (item instanceof LoadingItem) {
            return selectionMode ? TYPE_SKELETON_SELECTION : TYPE_SKELETON;
        } else if (item instanceof Placeholder) {
            return TYPE_PLACEHOLDER;
        } else if (item instanceof Product) {
            return selectionMode ? TYPE_PRODUCT_SELECTION : TYPE_PRODUCT;
        } else if (item instanceof Header) {
            return TYPE_HEADER;
        } else if (item instanceof CategoryList) {
            return TYPE_CATEGORY_PICKER;
        } else if (item instanceof HorizontalProductList) {
            return TYPE_CONTENT_STRIP;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = getItems().get(position);
        // Loading and placeholder rows both use SkeletonViewHolder and differ only in the layout
        // inflated in onCreateViewHolder.
        if ((item instanceof LoadingItem) || Objects.equals(item, Placeholder.INSTANCE)) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        } else if (item instanceof Product) {
            ((ProductViewHolder) holder).bind((Product) item, getLayoutConfig());
        } else if (item instanceof Header) {
            ((TitleViewHolder) holder).bind((StickyItem) item, getLayoutConfig());
        } else if (item instanceof CategoryList) {
            ((ProductCategoriesViewHolder) holder).bind((CategoryList) item, getLayoutConfig());
        } else if (item instanceof HorizontalProductList) {
            ((HorizontalListViewHolder) holder).bind((HorizontalProductList) item, getLayoutConfig());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The switch must cover every value getItemViewType can return; anything else throws.
        switch (viewType) {
            case TYPE_SKELETON_SELECTION:
            case TYPE_SKELETON:
                // The layout follows the view type, which carries selectionMode.
                View skeletonView = ViewExtensionsKt.inflate(parent, viewType == TYPE_SKELETON_SELECTION ? R.layout.item_product_skeleton_selection : R.layout.item_product_skeleton);
                holder = new SkeletonViewHolder(skeletonView);
                break;
            case TYPE_PLACEHOLDER:
                View placeholderView = ViewExtensionsKt.inflate(parent, R.layout.item_product_placeholder);
                holder = new SkeletonViewHolder(placeholderView);
                break;
            case TYPE_PRODUCT_SELECTION:
            case TYPE_PRODUCT:
                // compact wins over selection: a compact adapter uses item_product_compact in both
                // modes. Otherwise the selection type uses createCompact and the plain type uses
                // createPlain.
                if (compact) {
                    holder = ProductViewHolder.factory.create(parent, this, true);
                } else if (viewType == TYPE_PRODUCT_SELECTION) {
                    holder = ProductViewHolder.factory.createCompact(parent, this);
                } else {
                    holder = ProductViewHolder.factory.createPlain(parent, this);
                }
                break;
            case TYPE_HEADER:
                // Header rows use the shared title view holder from the sticky package.
                holder = TitleViewHolder.Factory.create$default(TitleViewHolder.FACTORY, parent, null, 2, null);
                break;
            case TYPE_CATEGORY_PICKER:
                // The picker and the strip each get the whole ListCallbacks rather than this
                // adapter, so their events bypass the adapter.
                holder = ProductCategoriesViewHolder.FACTORY.create(parent, callbacks);
                break;
            case TYPE_CONTENT_STRIP:
                holder = HorizontalListViewHolder.factory.create(parent, callbacks);
                break;
            default:
                throw new IllegalArgumentException("Unsupported viewType=" + viewType);
        }
        return holder;
    }

    /**
     * Merges the callbacks of product rows, the category picker and strips into one listener.
     * onItemClick defaults to doing nothing, so implementers need not handle plain item clicks.
     */
    public interface ListCallbacks extends ProductViewHolder.ProductCallbacks, ProductCategoriesViewHolder.Callbacks, HorizontalListViewHolder.HorizontalCallbacks {
        @Override
        default void onItemClick(@NonNull Product product) {}
    }
}
