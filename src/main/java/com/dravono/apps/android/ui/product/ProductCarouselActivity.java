package com.dravono.apps.android.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.s;
import androidx.lifecycle.u;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.product.n;

/**
 * Carousel host for products. Its start-destination arguments are the intent extras that
 * Companion.createIntentAt builds; e1 returns them unchanged.
 */
public final class ProductCarouselActivity extends net.pelvevik.androidcolocator.mc.c<k0, o> {

    public static final Companion COMPANION = new Companion(null);
    private final i args;
    private final int layoutId;
    private final String screenName;

    public ProductCarouselActivity() {
        super();
        this.layoutId = com.dravono.apps.android.confex.R.navigation.nav_products_carousel;
        // Lazily reads the intent extras, which must be present
        final class ExtrasProvider extends k<Bundle> implements net.pelvevik.androidcolocator.nk.a<Bundle> {
            ExtrasProvider() {
                super(0);
            }

            @Override
            public final Bundle c() {
                // getExtras returns null on an intent with no extras. Only intents from
                // Companion.createIntentAt or createIntent carry the carousel arguments.
                Bundle extras = ProductCarouselActivity.this.getIntent().getExtras();
                j.f(extras);
                j.g(extras, "intent.extras!!");
                return extras;
            }
        }
        // The intent is attached only after the constructor returns, so the extras must be read
        // through the provider and not here.
        this.args = net.pelvevik.androidcolocator.ck.j.a(new ExtrasProvider());
        this.screenName = "ProductsCarousel";
    }

    @Override
    public void J0(k0 state) {
        j.h(state, "state");
    }

    @Override
    protected int d1() {
        return this.layoutId;
    }

    @Override
    protected Bundle e1() {
        return (Bundle) this.args.getValue();
    }

    @Override
    public o g0() {
        s viewModel = u.d(this, this.z0()).a(o.class);
        j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (o) viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        this.f1();
    }

    @Override
    protected String u0() {
        return this.screenName;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(f marker) {
            this();
        }

        public final Intent createIntent(Context context, String productId, String eventId) {
            j.h(context, "context");
            j.h(productId, "productId");
            j.h(eventId, "eventId");
            // A single product becomes a one-element list opened at position 0. Only productId is
            // real; the other fields are an empty string and defaults.
            return this.createIntentAt(context,
                    net.pelvevik.androidcolocator.dk.k.b(new net.pelvevik.androidcolocator.dc.j(productId,
                    "", null, null, false, null, null)), 0, eventId);
        }

        public final Intent createIntentAt(Context context, List<net.pelvevik.androidcolocator.dc.j> products,
                int position, String eventId) {
            j.h(context, "context");
            j.h(products, "products");
            j.h(eventId, "eventId");
            // Keep at most 500 products on each side of the selected one
            int start = net.pelvevik.androidcolocator.tk.d.c(position - 500, 0);
            int end = net.pelvevik.androidcolocator.tk.d.f(position + 500, products.size());
            List subProducts = products.subList(start, end);
            // subList is a view backed by the caller's list, so it is copied into a list of its
            // own before it goes into the fragment factory.
            ArrayList finalProducts = new ArrayList(subProducts);
            Intent intent = new Intent(context, ProductCarouselActivity.class);
            ProductFragmentFactory factory = new ProductFragmentFactory(finalProducts, eventId, position);
            // The page index is relative to the trimmed list. In the example above, position 700
            // minus start 200 opens page 500.
            n fragmentArgs = new n.b(position - start, factory).a();
            Bundle bundle = fragmentArgs.c();
            j.g(bundle, "Builder(newIndex, factory).build().toBundle()");
            intent.putExtras(bundle);
            return intent;
        }
    }
}
