package com.dravono.apps.android.ui.product.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.s;
import androidx.lifecycle.u;

import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.products.b;

/**
 * Hosts the nav_products graph. Its arguments are parsed from the intent extras in onCreate and
 * turned back into a Bundle by e1.
 */
public final class ProductsActivity extends net.pelvevik.androidcolocator.mc.c<k0, o> {
    private final int layoutId = com.dravono.apps.android.confex.R.navigation.nav_products;
    public static final ProductsActivity.Companion COMPANION = new ProductsActivity.Companion(null);
    public b args;

    public ProductsActivity() {
        super();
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
        Bundle bundle = this.getArgsHolder().f();
        j.g(bundle, "args.toBundle()");
        return bundle;
    }

    @Override
    public o g0() {
        s viewModel = u.d(this, this.z0()).a(o.class);
        j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (o) viewModel;
    }

    /**
     * args is set only in onCreate. Any read before that always throws, because the throw null is
     * reached even if j.t returns.
     */
    public final b getArgsHolder() {
        b currentArgs = this.args;
        if (currentArgs == null) {
            j.t("args");
            throw null;
        }

        return currentArgs;
    }

    public final void setArgs(b newArgs) {
        j.h(newArgs, "<set-?>");
        this.args = newArgs;
    }

    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        b intentArgs = null;
        Intent intent = this.getIntent();
        // A null intent and an intent without extras both lead to the IllegalStateException below.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                intentArgs = b.fromBundle(extras);
            }
        }

        if (intentArgs == null) {
            throw new IllegalStateException("Args not passed to AttendeesActivity!");
        } else {
            this.setArgs(intentArgs);
            // setArgs must come first, because X0 and f1 both reach args through getArgsHolder,
            // which throws while args is unset.
            this.X0(this.getArgsHolder().b());
            this.f1();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f marker) {
            this();
        }

        /**
         * categoryId is the only string argument not null-checked, so it may be null.
         */
        public final Intent createIntent(Context context, String viewId, String categoryId, String eventId, String label, int color) {
            j.h(context, "context");
            j.h(viewId, "viewId");
            j.h(eventId, "eventId");
            j.h(label, "label");
            b args = new b.b_2(viewId, categoryId, eventId, label, color).a();
            j.g(args, "Builder(viewId, categoryId, eventId, label, color).build()");
            Intent intent = new Intent(context, ProductsActivity.class);
            // This is the same bundle that onCreate parses with b.fromBundle. Extras from any
            // other source must match its layout.
            intent.putExtras(args.f());
            return intent;
        }
    }
}
