/*
 * Shows a paged list of recommended products and sends adapter events to the view model or to the
 * product carousel. Args are parsed lazily from the fragment arguments. onAttach gives viewId and
 * categoryId to RecommendationsListViewModel and sets the adapter's selection mode from isGrid.
 * onViewCreated sets the background, sends a title to MessageListener hosts, turns off change
 * animations and switches to a two-column grid when isGrid is set. Favourite clicks go to
 * toggleBookmark. Product taps open ProductCarouselActivity through createIntentAt with the event
 * id. Category selection and see-all do nothing.
 */
package com.dravono.apps.android.ui.product.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.catalog.ProductCategory;
import kotlin.Lazy;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.products2.ProductListAdapter;
import net.pelvevik.androidcolocator.products.RecommendationsListFragmentArgs;
import net.pelvevik.androidcolocator.products.RecommendationsListViewModel;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;

public final class RecommendationsListFragment
        extends PagingListFragment<ListItem, SimplePagingViewState<ListItem>, RecommendationsListViewModel>
        implements ProductListAdapter.ListCallbacks {
    /**
     * Created with this fragment as its ListCallbacks, so the adapter's events arrive in
     * onFavoriteClick, onProductPositioned, onCategorySelected and onSeeAll.
     */
    private final ProductListAdapter listHelper = new ProductListAdapter(this);
    /**
     * Parsed once on the first getArgs call. requireArguments throws if the fragment has no
     * arguments.
     */
    private final Lazy args$delegate;

    public RecommendationsListFragment() {
        final class ArgsProvider extends kotlin.jvm.internal.Lambda<RecommendationsListFragmentArgs>
                implements kotlin.jvm.functions.Function0<RecommendationsListFragmentArgs> {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final RecommendationsListFragmentArgs invoke() {
                return RecommendationsListFragmentArgs.fromBundle(RecommendationsListFragment.this.requireArguments());
            }
        }
        this.args$delegate = kotlin.LazyKt.lazy(new ArgsProvider());
    }

    @Override
    public RecommendationsListViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(RecommendationsListViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProviders.of(this, viewModelFactory)[RecommendationsListViewModel::class.java]");
        return (RecommendationsListViewModel) viewModel;
    }

    @Override
    protected ProductListAdapter getAdapter() {
        // Always returns the one adapter created with the fragment, so the selection mode set in
        // onAttach stays on this instance.
        return this.listHelper;
    }

    @Override
    public void onCategorySelected(ProductCategory category) {
        // The category is ignored beyond the null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
    }

    public final RecommendationsListFragmentArgs getArgs() {
        return (RecommendationsListFragmentArgs) this.args$delegate.getValue();
    }

    @Override
    public void onFavoriteClick(Product product) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        // The bookmark state change is handed to the view model; nothing is changed on the product
        // here.
        this.getViewModel().toggleBookmark(product);
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The view model gets viewId and getCategoryId() in onAttach, before any view exists, so loading does
        // not wait for onViewCreated.
        RecommendationsListViewModel viewModel = this.getViewModel();
        String viewId = this.getArgs().getViewId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewId, "args.viewId");
        viewModel.setArguments(viewId, this.getArgs().getCategoryId());
        // The same isGrid() flag switches the list to a two-column grid in onViewCreated. The adapter
        // and the layout are set from one value so they stay in step.
        this.getAdapter().setSelectionMode(this.getArgs().isGrid());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The background colour is resolved from the theme_background colour resource using the
        // view's context.
        view.setBackgroundColor(ViewExtensionsKt.getContextColor(context, com.dravono.apps.android.confex.R.color.theme_background));
        // The title is set only if the host activity implements MessageListener; other hosts are skipped
        // silently.
        Object activity = this.getActivity();
        MessageListener listener;
        if (activity instanceof MessageListener) {
            listener = (MessageListener) activity;
        } else {
            listener = null;
        }

        if (listener != null) {
            String title = this.getString(com.dravono.apps.android.confex.R.string.products_header_recommendations);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.products_header_recommendations)");
            listener.showMessage(title);
        }

        // Turn off change animations on the list
        RecyclerView.ItemAnimator itemAnimator = this.getRecyclerView().getItemAnimator();
        SimpleItemAnimator simpleAnimator = null;
        if (itemAnimator instanceof SimpleItemAnimator) {
            simpleAnimator = (SimpleItemAnimator) itemAnimator;
        }

        if (simpleAnimator != null) {
            // When the animator is null or not a SimpleItemAnimator, it is left as is.
            simpleAnimator.setSupportsChangeAnimations(false);
        }

        // When isGrid() is false, the layout manager set up by PagingListFragment is kept.
        if (this.getArgs().isGrid()) {
            // This is a plain GridLayoutManager with no span lookup, unlike ProductsLayoutManager.
            // Every item, whatever its type, takes one of the two columns.
            this.getRecyclerView().setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        }

    }

    @Override
    public void onProductPositioned(Product product,
            List<Product> allProducts, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allProducts, "allProducts");
        Context context = this.getContext();
        // getContext is null when the fragment is not attached, and the tap is then dropped
        // without starting anything.
        if (context != null) {
            ProductCarouselActivity.Companion companion = ProductCarouselActivity.COMPANION;
            String eventId = this.getArgs().getEventId();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventId, "args.eventId");
            // position indexes allProducts. createIntentAt keeps up to 500 products on each side.
            // For example, position 3 in 20 products keeps all 20 and opens at index 3.
            Intent intent = companion.createIntentAt(context, allProducts, position, eventId);
            this.startActivity(intent);
        }

    }

    @Override
    public void onSeeAll() {
    }


}
