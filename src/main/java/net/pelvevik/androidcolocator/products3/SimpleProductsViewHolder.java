/*
 * Binds a ProductSection into a row with a header, a horizontal product list and an optional "see
 * all" button, and reports scrolling and see-all clicks through Callbacks. Factory inflates
 * section_products_simple and wraps its binding. The constructor sets up the adapter and
 * horizontal layout once, and bind refreshes items, coloring, text and listeners each time the
 * holder is reused. Scroll state reaches the callbacks two ways: the scroll listener reports
 * dragging, and the touch listener reports false when a touch ends.
 */
package net.pelvevik.androidcolocator.products3;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.binding.ResultsListBinding;
import net.pelvevik.androidcolocator.catalog.ProductSection;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.products2.ProductListAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SimpleProductsViewHolder extends BaseViewHolder<ProductSection> {
    public static final Factory Companion = new Factory(null);
    private final Callbacks callbacks;
    private final TextView headerView;
    private final ButtonUnderlined seeAllButton;
    private final RecyclerView recyclerView;
    private final ProductListAdapter productAdapter;
    /**
     * Null until the first bind; it holds the listener added by the latest bind so the next bind
     * can remove it.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public SimpleProductsViewHolder(ResultsListBinding binding, Callbacks callbacks) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.callbacks = callbacks;
        TextView title = binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "binding.header");
        headerView = title;
        ButtonUnderlined action = binding.action;
        Intrinsics.checkNotNullExpressionValue(action, "binding.seeAllButton");
        seeAllButton = action;
        RecyclerView list = binding.list;
        Intrinsics.checkNotNullExpressionValue(list, "binding.recyclerView");
        recyclerView = list;
        // Callbacks extends ProductListAdapter.ListCallbacks, so the same object also receives the
        // adapter's item events.
        productAdapter = new ProductListAdapter(callbacks, true);
        recyclerView.setAdapter(productAdapter);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in normal
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this), 0, false));
    }

    public final Callbacks getCallbacks() {
        return callbacks;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void bind(ProductSection item, final Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // Second argument is left at its default (mask 2)
        BaseRecyclerAdapter.setItems$default(productAdapter, item.getProducts(), false, 2, null);
        productAdapter.setColoring(coloring);
        headerView.setText(item.getHeader());
        // A section without more items leaves no gap
        // where the button would be.
        seeAllButton.setVisibility(item.getHasMore() ? View.VISIBLE : View.GONE);
        ViewColoringKt.tintTextView(seeAllButton, coloring.getAccentColor());
        // A new listener is set on every bind, so a click reports the section bound now, not one
        // from an earlier reuse.
        seeAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleSeeAllClick(SimpleProductsViewHolder.this, item, view);
            }
        });
        RecyclerView view = recyclerView;
        Intrinsics.checkNotNullExpressionValue(view, "");
        // Setting a touch listener replaces the one from the previous bind, since a view keeps
        // only one.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view2, MotionEvent motionEvent) {
                return handleListTouch(SimpleProductsViewHolder.this, view2, motionEvent);
            }
        });
        // Removing the previous bind's listener keeps one listener per holder. Without it, every
        // rebind would add another, and each scroll change would call onScrollingChanged once for
        // each bind.
        view.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // State 1 is SCROLL_STATE_DRAGGING, while idle (0) and settling (2) both give
                // false. A fling runs 1, then 2, then 0, and reports true, false, false.
                boolean isScrolling = newState == 1;
                SimpleProductsViewHolder.this.getCallbacks().onScrollingChanged(isScrolling);
            }
        };
        view.addOnScrollListener(scrollListener);
    }

    /**
     * Target of the see-all click listener; it passes on the section captured at bind time.
     */
    private static final void handleSeeAllClick(SimpleProductsViewHolder holder, ProductSection item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.getCallbacks().onSeeAllClicked(item);
    }

    // Scrolling ends on ACTION_UP (1) or ACTION_CANCEL (3); those events are still passed on to the list
    private static final boolean handleListTouch(SimpleProductsViewHolder holder, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // Any action other than up or cancel, such as a move, returns here without calling back.
        if (action != 1 && action != 3) {
            return false;
        }
        holder.getCallbacks().onScrollingChanged(false);
        return false;
    }

    /**
     * The private constructor, together with its marker overload, is used only to build the
     * Companion instance.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SimpleProductsViewHolder create(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            // The row comes from the section_products_simple layout, inflated against the parent
            // and wrapped in a ResultsListBinding.
            ResultsListBinding bind = ResultsListBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.section_products_simple));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(R.layout.section_products_simple))");
            return new SimpleProductsViewHolder(bind, callbacks);
        }
    }

    /**
     * Adds scroll-state and see-all events to the product list callbacks that the adapter uses.
     */
    public interface Callbacks extends ProductListAdapter.ListCallbacks {
        void onScrollingChanged(boolean isScrolling);

        void onSeeAllClicked(ProductSection productSection);

        final class DefaultImpls {
            // Delegates to the default implementation of the list callbacks
            public static void onProductClicked(Callbacks callbacks, Product product) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(product, "product");
                // The ListCallbacks default of onItemClick does nothing.
            }
        }
    }
}
