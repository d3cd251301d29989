package com.dravono.apps.core.ui.web.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.MvvmActivity;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Nothing in the view state is used; onRenderState does nothing beyond the argument check.
 */
public class WebViewActivity extends BaseWebViewActivity<k0, o> {

    public static final Companion Companion2 = new Companion(null);

    @Override
    public void onRenderState(k0 viewState) {
        j.h(viewState, "state");
    }

    @Override
    public o createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this).get(o.class);
        j.g(viewModel, "of(this).get(DefaultViewModel::class.java)");
        return (o) viewModel;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f defaultConstructorMarker) {
            this();
        }

        // Defaults displayToolbar to true when bit 8 of the mask is set.
        public static Intent createIntent$default(Companion companion, Context context, String str, String str2, boolean z, int i, Object obj) {
            if ((i & 8) != 0) {
                z = true;
            }
            return companion.createIntent(context, str, str2, z);
        }

        public final Intent createIntent(Context context, String url, String title, boolean displayToolbar) {
            j.h(context, "context");
            j.h(url, "url");
            // The result of c0.D(context) is kept only when it is an MvvmActivity; otherwise it
            // becomes null.
            Activity findActivity = c0.D(context);
            if (!(findActivity instanceof MvvmActivity)) {
                findActivity = null;
            }
            MvvmActivity mvvmActivity = (MvvmActivity) findActivity;
            // URLs matching bd.j.a_4.j go to the core navigator, but only when an MvvmActivity was
            // found. Otherwise they still open in WebViewActivity.
            if (net.pelvevik.androidcolocator.bd.j.a_4.j(url) && mvvmActivity != null) {
                return mvvmActivity.getCoreUINavigator().createLinkIntent(context, url);
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            // Extras use the keys BaseWebViewActivity reads back: url, title and display_toolbar.
            intent.putExtras(BaseWebViewActivity.Companion.createArguments(url, title, displayToolbar));
            return intent;
        }
    }
}
