package com.dravono.apps.core.ui.web.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.MvvmActivity;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Nothing in the view state is used; onRenderState does nothing beyond the argument check.
 */
public class WebViewActivity extends BaseWebViewActivity<ViewState, DefaultViewModel> {

    public static final Companion Companion = new Companion(null);

    /**
     * For Kotlin callers: the companion's createIntent with the toolbar shown.
     */
    public static Intent createIntent(Context context, String url, String title) {
        return Companion.createIntent(context, url, title, true);
    }

    @Override
    public void onRenderState(ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "state");
    }

    @Override
    public DefaultViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(DefaultViewModel::class.java)");
        return (DefaultViewModel) viewModel;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Defaults displayToolbar to true when bit 8 of the mask is set.
        public static Intent createIntent$default(Companion companion, Context context, String url, String title, boolean displayToolbar, int mask, Object marker) {
            if ((mask & 8) != 0) {
                displayToolbar = true;
            }
            return companion.createIntent(context, url, title, displayToolbar);
        }

        public final Intent createIntent(Context context, String url, String title, boolean displayToolbar) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            // The result of ViewExtensionsKt.findActivity(context) is kept only when it is an MvvmActivity; otherwise it
            // becomes null.
            Activity findActivity = ViewExtensionsKt.findActivity(context);
            if (!(findActivity instanceof MvvmActivity)) {
                findActivity = null;
            }
            MvvmActivity mvvmActivity = (MvvmActivity) findActivity;
            // URLs that LinkRouter supports go to the core navigator, but only when an MvvmActivity was
            // found. Otherwise they still open in WebViewActivity.
            if (net.pelvevik.androidcolocator.ui.LinkRouter.INSTANCE.isSupportedLink(url) && mvvmActivity != null) {
                return mvvmActivity.getCoreUINavigator().createLinkIntent(context, url);
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            // Extras use the keys BaseWebViewActivity reads back: url, title and display_toolbar.
            intent.putExtras(BaseWebViewActivity.Companion.createArguments(url, title, displayToolbar));
            return intent;
        }
    }
}
