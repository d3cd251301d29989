/*
 * Carries a view id, category id, event id, label and colour from an intent into the nav_products
 * graph. Companion.createIntent builds ProductsFragmentArgs from those values and stores them as
 * intent extras. onCreate parses them back into args, applies the colour as a colouring override,
 * and then sets up the nav host. getStartArgs serializes args again for the start destination. If
 * there is no intent or it has no extras, onCreate throws IllegalStateException and nothing
 * further is set up.
 */
package com.dravono.apps.android.ui.product.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.NavActivity;

import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.products.ProductsFragmentArgs;

/**
 * Hosts the nav_products graph. Its arguments are parsed from the intent extras in onCreate and
 * turned back into a Bundle by getStartArgs.
 */
public final class ProductsActivity extends NavActivity<ViewState, DefaultViewModel> {
    /**
     * Navigation graph resource id, despite the name.
     */
    private final int layoutId = com.dravono.apps.android.confex.R.navigation.nav_products;
    public static final ProductsActivity.Companion COMPANION = new ProductsActivity.Companion(null);
    /**
     * This field is null until onCreate sets it. setArgs rejects null, so once set it stays
     * non-null.
     */
    public ProductsFragmentArgs args;

    public ProductsActivity() {
        super();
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
        // Reads through getArgsHolder, so this throws if called before onCreate has stored args.
        Bundle bundle = this.getArgsHolder().toBundle();
        Intrinsics.checkNotNullExpressionValue(bundle, "args.toBundle()");
        return bundle;
    }

    @Override
    public DefaultViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    /**
     * args is set only in onCreate. Any read before that always throws, because the throw null is
     * reached even if Intrinsics.throwUninitializedPropertyAccessException returns.
     */
    public final ProductsFragmentArgs getArgsHolder() {
        ProductsFragmentArgs currentArgs = this.args;
        if (currentArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }

        return currentArgs;
    }

    public final void setArgs(ProductsFragmentArgs newArgs) {
        // Throws on null, which keeps getArgsHolder's null check meaningful only for the time
        // before the first set.
        Intrinsics.checkNotNullParameter(newArgs, "<set-?>");
        this.args = newArgs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intentArgs stays null both when getIntent returns null and when the intent has no
        // extras.
        ProductsFragmentArgs intentArgs = null;
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                intentArgs = ProductsFragmentArgs.fromBundle(extras);
            }
        }

        if (intentArgs == null) {
            // Both the no-intent case and the no-extras case reach this throw, before setupNavHost
            // runs.
            throw new IllegalStateException("Args not passed to AttendeesActivity!");
        } else {
            this.setArgs(intentArgs);
            // setArgs must come first, because setColoringOverride and setupNavHost both reach args through getArgsHolder,
            // which throws while args is unset.
            this.setColoringOverride(this.getArgsHolder().getColor());
            this.setupNavHost();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, String viewId, String categoryId, String eventId, String label, int color) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(label, "label");
            // categoryId is not null-checked here and may be passed through as null, unlike the
            // other strings.
            ProductsFragmentArgs args = new ProductsFragmentArgs.ProductsFragmentArgsBuilder(viewId, categoryId, eventId, label, color).build();
            Intrinsics.checkNotNullExpressionValue(args, "Builder(viewId, categoryId, eventId, label, color).build()");
            Intent intent = new Intent(context, ProductsActivity.class);
            // onCreate reads this bundle back with ProductsFragmentArgs.fromBundle.
            intent.putExtras(args.toBundle());
            return intent;
        }
    }
}
