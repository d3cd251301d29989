/*
 * RecyclerView adapter for the product detail screen. Each SectionItem subtype maps to a view type
 * number, onCreateViewHolder inflates the layout and holder for that number, and onBindViewHolder
 * casts the holder back and binds the item with the layout config. The adapter passes itself as
 * the callback object to most holders, and each callback method forwards unchanged to the
 * SectionCallbacks given at construction. SectionViewHolder instead receives those callbacks
 * directly. getItemViewType and onCreateViewHolder must keep the same numbering, or the casts in
 * onBindViewHolder fail.
 */
package net.pelvevik.androidcolocator.product;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import java.util.List;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.catalog.ProductCategory;
import net.pelvevik.androidcolocator.catalog.ProductSection;
import net.pelvevik.androidcolocator.catalog.SectionViewHolder;
import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.products3.LinkedExhibitorsViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SectionsAdapter extends BaseRecyclerAdapter<SectionItem, RecyclerView.ViewHolder> implements ProductViewHolder.Callbacks, InfoItemViewHolder.DetailCallbacks, LinkedExhibitorsViewHolder.Listener, SectionViewHolder.Callbacks {
    /**
     * Receives every row event, either through the forwarding methods below or directly from
     * SectionViewHolder.
     */
    private final SectionCallbacks callbacks;

    static {
        new Companion(null);
    }

    public SectionsAdapter(SectionCallbacks callbacks) {
        super();
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    /**
     * Numbering: placeholder -1, summary 0, info 1, exhibitors 2, similar products 3. Any other
     * SectionItem subclass throws NoWhenBranchMatchedException. For example, an InfoItem at
     * position 3 yields 1, so onCreateViewHolder inflates item_product_section_info and builds an
     * InfoItemViewHolder.
     */
    public int getItemViewType(int position) {
        SectionItem sectionItem = getItems().get(position);
        if (sectionItem instanceof ProductPlaceholderItem) {
            return -1;
        }
        if (sectionItem instanceof SummaryItem) {
            return 0;
        }
        if (sectionItem instanceof InfoItem) {
            return 1;
        }
        if (sectionItem instanceof ExhibitorsSectionItem) {
            return 2;
        }
        if (sectionItem instanceof SimilarProductsSectionWrapper) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The checks run in the same order as getItemViewType. Each cast holds only because the
        // holder was created for this position's view type, so a mismatch between the two methods
        // shows up here as a ClassCastException.
        SectionItem sectionItem = getItems().get(position);
        if (sectionItem instanceof ProductPlaceholderItem) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        } else if (sectionItem instanceof SummaryItem) {
            ((ProductViewHolder) holder).bind((SummaryItem) sectionItem, getLayoutConfig());
        } else if (sectionItem instanceof InfoItem) {
            ((InfoItemViewHolder) holder).bind((InfoItem) sectionItem, getLayoutConfig());
        } else if (sectionItem instanceof ExhibitorsSectionItem) {
            ((LinkedExhibitorsViewHolder) holder).bind(((ExhibitorsSectionItem) sectionItem).getWrapped(), getLayoutConfig());
        } else if (sectionItem instanceof SimilarProductsSectionWrapper) {
            ((SectionViewHolder) holder).bind(((SimilarProductsSectionWrapper) sectionItem).getWrapped(), getLayoutConfig());
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder sectionViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // -1 takes the else branch and returns a skeleton holder. Types 0 to 3 return directly.
        // Any other number throws IllegalArgumentException naming it, for example "Unknown
        // viewType=7".
        if (viewType != -1) {
            if (viewType == 0) {
                View inflateRc$default = ViewExtensionsKt.inflate(parent, R.layout.item_product_section_summary);
                return new ProductViewHolder(inflateRc$default, this);
            } else if (viewType == 1) {
                View inflateRc$default2 = ViewExtensionsKt.inflate(parent, R.layout.item_product_section_info);
                return new InfoItemViewHolder(inflateRc$default2, this);
            } else if (viewType == 2) {
                return LinkedExhibitorsViewHolder.FACTORY.create(parent, this, false, true);
            } else {
                if (viewType == 3) {
                    View inflateRc$default3 = ViewExtensionsKt.inflate(parent, R.layout.section_products);
                    // Gets this.callbacks rather than the adapter, so this holder's events skip
                    // the forwarding methods below.
                    return new SectionViewHolder(inflateRc$default3, this.callbacks, false);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown viewType=", Integer.valueOf(viewType)));
            }
        } else {
            View inflateRc$default4 = ViewExtensionsKt.inflate(parent, R.layout.item_product_section_skeleton);
            sectionViewHolder = new SkeletonViewHolder(inflateRc$default4);
        }
        return sectionViewHolder;
    }

    /**
     * Each forwarding method checks its non-null parameters and passes them unchanged to
     * callbacks. The adapter adds no logic of its own to any event.
     */
    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int position) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
        this.callbacks.onExhibitorClick(exhibitor, allExhibitors, position);
    }

    @Override
    public void onFavoriteClick(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        this.callbacks.onFavoriteClick(product);
    }

    @Override
    public void onFooterAction() {
        this.callbacks.onFooterAction();
    }

    @Override
    public void onImageClicked(int index, List<String> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        this.callbacks.onImageClicked(index, images);
    }

    @Override
    public void onImageUrlClicked(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.callbacks.onImageUrlClicked(url);
    }

    @Override
    public void onItemClick(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        this.callbacks.onItemClick(product);
    }

    @Override
    public void onSeeMore() {
        this.callbacks.onSeeMore();
    }

    @Override
    public void onSeeAll() {
        this.callbacks.onSeeAll();
    }

    @Override
    public void onSeeMoreClicked(ProductSection productSection) {
        // The check message says "products" while the parameter is productSection. An exception
        // raised here will therefore name "products".
        Intrinsics.checkNotNullParameter(productSection, "products");
        this.callbacks.onSeeMoreClicked(productSection);
    }

    /**
     * Joins the four holder callback contracts so that a single object can handle every event from
     * every row type.
     */
    public interface SectionCallbacks extends ProductViewHolder.Callbacks, InfoItemViewHolder.DetailCallbacks, LinkedExhibitorsViewHolder.Listener, SectionViewHolder.Callbacks {

        public static final class ProductCallbackDefaults {
            /**
             * Static bridge that routes onProductClicked to the default body in
             * SectionViewHolder.Callbacks.DefaultImpls, passing the implementing object as its
             * first argument.
             */
            public static void onProductClicked(SectionCallbacks sectionCallbacks, Product product) {
                Intrinsics.checkNotNullParameter(sectionCallbacks, "this");
                Intrinsics.checkNotNullParameter(product, "product");
                SectionViewHolder.Callbacks.DefaultImpls.onProductClicked(sectionCallbacks, product);
            }
        }
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean saved) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        this.callbacks.onExhibitorSaveChanged(exhibitor, saved);
    }

    @Override
    public void onCategorySelected(ProductCategory productCategory) {
        Intrinsics.checkNotNullParameter(productCategory, "category");
        this.callbacks.onCategorySelected(productCategory);
    }

    @Override
    public void onBookmarkToggled() {
        this.callbacks.onBookmarkToggled();
    }

    @Override
    public void onProductPositioned(Product product, List<Product> allProducts, int position) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(allProducts, "allProducts");
        this.callbacks.onProductPositioned(product, allProducts, position);
    }
}
