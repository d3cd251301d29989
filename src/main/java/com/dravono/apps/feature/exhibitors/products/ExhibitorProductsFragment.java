/*
 * Shows one exhibitor's products as a paged list, optionally narrowed to a category, through
 * ExhibitorProductsViewModel and ProductListAdapter. Navigation arguments are read lazily the
 * first time they are needed. On attach they initialise the view model, and after the view is
 * created they supply the category name shown by the host activity. A scroll listener asks the
 * view model for the next page when the list reaches its bottom. Adapter callbacks toggle
 * favourites, drill into a subcategory by navigating to this same screen again, or open a product
 * carousel.
 */
package com.dravono.apps.feature.exhibitors.products;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.catalog.ProductCategory;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.exhibitor.products.ExhibitorProductsActionDirections;
import net.pelvevik.androidcolocator.exhibitor.products.ExhibitorProductsFragmentArgs;
import net.pelvevik.androidcolocator.exhibitorproducts.ExhibitorProductsViewModel;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.products2.ProductListAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Renders list of exhibitor products
 */
public final class ExhibitorProductsFragment
        extends PagingListFragment<ListItem, SimplePagingViewState<ListItem>, ExhibitorProductsViewModel>
        implements ProductListAdapter.ListCallbacks {

    /**
     * Declared for outside assignment; nothing in this class reads it.
     */
    public FilterCommunicator viewModelFactoryHelper;
    public ExhibitorNavigator navigator;

    /**
     * Holds the parsed navigation arguments. The lazy value is computed once, on the first getArgs
     * call, and reused after that.
     */
    private final Lazy args$delegate;
    private final ProductListAdapter adapter = new ProductListAdapter(this);

    public ExhibitorProductsFragment() {
        args$delegate = LazyKt.lazy(new Function0<ExhibitorProductsFragmentArgs>() {
            @Override
            public final ExhibitorProductsFragmentArgs invoke() {
                ExhibitorProductsFragmentArgs.Companion companion = ExhibitorProductsFragmentArgs.Companion;
                // requireArguments throws IllegalStateException if the fragment has no argument
                // bundle, so getArgs must not be called before arguments are set.
                Bundle requireArguments = ExhibitorProductsFragment.this.requireArguments();
                Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
                return companion.fromBundle(requireArguments);
            }
        });
    }

    /**
     * Static accessor that lets the anonymous scroll listener reach the view model through the
     * base class's getViewModel.
     */
    public static final ExhibitorProductsViewModel viewModelOf(ExhibitorProductsFragment fragment) {
        return fragment.getViewModel();
    }

    private final ExhibitorProductsFragmentArgs getArgs() {
        return (ExhibitorProductsFragmentArgs) args$delegate.getValue();
    }

    @Override
    public ExhibitorProductsViewModel createViewModel() {
        ViewModel vm = ViewModelProviders.of(this, getViewModelFactory()).get(ExhibitorProductsViewModel.class);
        // Fails fast with a NullPointerException if the provider ever returns null, before the
        // cast.
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProviders.of(this, viewModelFactory)[ExhibitorProductsViewModel::class.java]");
        return (ExhibitorProductsViewModel) vm;
    }

    @Override
    public void onCategorySelected(ProductCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");

        // Keeps the current exhibitor and event and passes the chosen category's id and name, so
        // the new screen lists that category and shows its name; the second argument is passed as
        // null.
        androidx.navigation.NavDirections action = ExhibitorProductsActionDirections.Companion.actionProducts(
                getArgs().getExhibitorId(), null, category.getId(), category.getName(), getArgs().getEventId());
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(action);
    }

    @Override
    protected ProductListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Throws UninitializedPropertyAccessException if navigator was never assigned; the throw null
     * line is never reached.
     */
    public final ExhibitorNavigator getNavigator() {
        ExhibitorNavigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        return navigator;
    }

    @Override
    public void onFavoriteClick(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        // Only forwards the product to the view model, which decides the new favourite state.
        getViewModel().toggleFavorite(product);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Both category fields come from the arguments, so a drilled-in screen loads only its
        // category while the root screen uses whatever ids it was opened with.
        getViewModel().initExhibitorProducts(getArgs().getExhibitorId(), getArgs().getRootCategoryId(), getArgs().getCategoryId(), getArgs().getEventId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();

        // The category name is shown only when the host activity implements MessageListener; in
        // any other activity this step does nothing.
        MessageListener messageListener = null;
        if (activity instanceof MessageListener) {
            messageListener = (MessageListener) activity;
        }
        if (messageListener != null) {
            messageListener.showMessage(getArgs().getCategoryName());
        }
        // Removing every existing scroll listener first means only the listener added below drives
        // paging on this list.
        getRecyclerView().clearOnScrollListeners();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Checked on every scroll event, so loadNextPage can be called several times while
                // the list stays at the bottom.
                if (ViewExtensionsKt.isAtBottom(recyclerView)) {
                    ExhibitorProductsFragment.viewModelOf(ExhibitorProductsFragment.this).loadNextPage();
                }
            }
        });
    }

    @Override
    public void onProductPositioned(Product product, List<Product> allProducts, int selectedPosition) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(allProducts, "allProducts");

        // getContext is null once the fragment is detached, and in that case the tap is ignored
        // instead of crashing.
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        startActivity(this.getNavigator().createProductsCarouselIntent(context, allProducts, selectedPosition, getArgs().getEventId()));
    }

    @Override
    public void onSeeAll() {
        // Routes to onFooterAction, so "see all" throws here as well.
        onFooterAction();
    }

    @Override
    public void onFooterAction() {
        // Recommendation footers are not expected in this list, so reaching this is treated as a
        // programming error rather than ignored.
        throw new IllegalStateException("Product recommendations are not supported inside of the exhibitor products!");
    }
}
