/*
 * Builds an intent that carries a window of products and a start index, then hosts a navigation
 * graph whose start destination gets those intent extras. Companion.createIntent wraps a single
 * product id in a one-item list at position 0 and passes it to createIntentAt. createIntentAt
 * trims the list around the chosen position, wraps it in a ProductFragmentFactory, and stores it
 * with the shifted index as a ProductsCarouselFragmentArgs bundle in the intent extras. The
 * activity reads the extras lazily on the first getStartArgs call, and onCreate sets up the nav
 * host after super.onCreate.
 */
package com.dravono.apps.android.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.NavActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import net.pelvevik.androidcolocator.product.ProductsCarouselFragmentArgs;
import net.pelvevik.androidcolocator.products2.Product;

/**
 * Carousel host for products. Its start-destination arguments are the intent extras that
 * Companion.createIntentAt builds; getStartArgs returns them unchanged.
 */
public final class ProductCarouselActivity extends NavActivity<ViewState, DefaultViewModel> {

    public static final Companion COMPANION = new Companion(null);
    /**
     * Holds the intent extras, read once on first getValue and cached after that.
     */
    private final Lazy args;
    private final int layoutId;
    private final String screenName;

    public ProductCarouselActivity() {
        super();
        // Despite its name, this holds a navigation graph resource id, which getNavGraphId
        // returns.
        this.layoutId = com.dravono.apps.android.confex.R.navigation.nav_products_carousel;
        // Lazily reads the intent extras, which must be present
        final class ExtrasProvider extends Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
            ExtrasProvider() {
                super(0);
            }

            @Override
            public final Bundle invoke() {
                Bundle extras = ProductCarouselActivity.this.getIntent().getExtras();
                // Throws when the intent has no extras, so the activity has to be started with an
                // intent that carries them, such as the one createIntentAt returns.
                Intrinsics.checkNotNull(extras);
                Intrinsics.checkNotNullExpressionValue(extras, "intent.extras!!");
                return extras;
            }
        }
        this.args = kotlin.LazyKt.lazy(new ExtrasProvider());
        this.screenName = "ProductsCarousel";
    }

    @Override
    public void onRenderState(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    protected int getNavGraphId() {
        return this.layoutId;
    }

    @Override
    protected Bundle getStartArgs() {
        // The first call runs ExtrasProvider, and later calls return the same cached Bundle.
        return (Bundle) this.args.getValue();
    }

    @Override
    public DefaultViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        this.setupNavHost();
    }

    @Override
    protected String getScreenName() {
        return this.screenName;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, String productId, String eventId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            // The placeholder Product carries only the id, with every other field empty, null or
            // false. Position 0 in a one-item list gives start 0, end 1 and index 0.
            return this.createIntentAt(context,
                    kotlin.collections.CollectionsKt.listOf(new Product(productId,
                    "", null, null, false, null, null)), 0, eventId);
        }

        public final Intent createIntentAt(Context context, List<Product> products,
                int position, String eventId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(products, "products");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            // Keep at most 500 products on each side of the selected one
            int start = RangesKt.coerceAtLeast(position - 500, 0);
            int end = RangesKt.coerceAtMost(position + 500, products.size());
            List subProducts = products.subList(start, end);
            // subList is a view on the caller's list, so it is copied into a new ArrayList before
            // being handed to the factory.
            ArrayList finalProducts = new ArrayList(subProducts);
            Intent intent = new Intent(context, ProductCarouselActivity.class);
            // The factory gets the original position, while the fragment args below get the index
            // within the trimmed list.
            ProductFragmentFactory factory = new ProductFragmentFactory(finalProducts, eventId, position);
            // The new index is position - start. For position 700 and start 200 it is 500, which
            // points at the same product in finalProducts.
            ProductsCarouselFragmentArgs fragmentArgs = new ProductsCarouselFragmentArgs.Builder(position - start, factory).build();
            Bundle bundle = fragmentArgs.toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "Builder(newIndex, factory).build().toBundle()");
            intent.putExtras(bundle);
            return intent;
        }
    }
}
