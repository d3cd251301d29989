/*
 * Hosts a WebViewFragment for a URL passed in the intent extras and acts as its listener, closing
 * the activity on most of its events: SSL cancel, blocked URL, download, external open and load
 * failure. onCreate builds the fragment from the url, title and display_toolbar extras that
 * ArgumentsBuilder writes, commits it into the layout and registers itself as the listener. Page
 * progress drives a progress bar tinted with the theme accent. Back steps through the web history
 * before leaving the activity.
 */
package com.dravono.apps.core.ui.web.web;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.MvvmActivity;

import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseWebViewActivity<S extends ViewState, VM extends BaseEventViewModel<S>> extends MvvmActivity<S, VM> implements WebViewFragment.Listener {

    public static final ArgumentsBuilder Companion = new ArgumentsBuilder(null);

    /**
     * Set in onCreate; onBackPressed and onCreate throw UninitializedPropertyAccessException if it
     * is read while still null.
     */
    private WebViewFragment webViewFragment;

    /**
     * Left empty, so a logout does not close or redirect this screen.
     */
    @Override
    protected void onLoggedOut(boolean navigateAfter) {
    }

    @Override
    public void onSslCancelled() {
        finish();
    }

    @Override
    public void onBlockedUrl() {
        finish();
    }

    @Override
    protected void applyColoring(net.pelvevik.androidcolocator.theme.Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.applyColoring(coloring);
        ((ProgressBar) findViewById(R.id.xb_j_c1)).setProgressTintList(ColorStateList.valueOf(coloring.getAccentColor()));
    }

    @Override
    public void onDownloadStarted() {
        finish();
    }

    /**
     * Returns the url extra and throws a NullPointerException when the extras or the url entry are
     * missing, so callers must pass the bundle from ArgumentsBuilder.createArguments.
     */
    public String getGetUrl() {
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNullExpressionValue(url, "intent.extras?.getString(KEY_URL)!!");
        return url;
    }

    @Override
    public String rewriteUrl(String url) {
        return WebViewFragment.Listener.DefaultImpls.rewriteUrl(this, url);
    }

    @Override
    public void onProgress(int progress) {
        // Example: progress 40 shows the bar at 40; progress 100 hides it, though its value is
        // still set to 100.
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.xb_j_c1);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // Visible only while loading is below 100%.
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        ((ProgressBar) findViewById(R.id.xb_j_c1)).setProgress(progress);
    }

    @Override
    public void onLoadFailed() {
        finish();
    }

    @Override
    public boolean interceptUrl(String url) {
        return WebViewFragment.Listener.DefaultImpls.interceptUrl(this, url);
    }

    /**
     * Back first walks the page history: after following two links it takes two presses to return
     * to the first page and a third to close the activity.
     */
    @Override
    public void onBackPressed() {
        WebViewFragment webViewFragment2 = this.webViewFragment;
        if (webViewFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webViewFragment");
            throw null;
        } else if (webViewFragment2.canGoBack()) {
            WebViewFragment webViewFragment3 = this.webViewFragment;
            if (webViewFragment3 != null) {
                webViewFragment3.goBack();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webViewFragment");
                throw null;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_l_c);
        setSupportActionBar(getToolbar());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        // With extras present, the url extra is required through getGetUrl and display_toolbar
        // defaults to true; the third argument is false in both calls.
        WebViewFragment newInstance = extras == null ? null : WebViewFragment.Companion.newInstance(extras.getString("title"), getGetUrl(), false, extras.getBoolean("display_toolbar", true));
        // Without any extras a fragment is still created, with no title and no URL.
        if (newInstance == null) {
            newInstance = WebViewFragment.Companion.newInstance(null, null, false, true);
        }
        this.webViewFragment = newInstance;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        WebViewFragment webViewFragment2 = this.webViewFragment;
        if (webViewFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webViewFragment");
            throw null;
        }
        beginTransaction.replace(R.id.xb_j_v, webViewFragment2).commit();
        WebViewFragment webViewFragment3 = this.webViewFragment;
        if (webViewFragment3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webViewFragment");
            throw null;
        }
        // The listener is set on the fragment object directly, so it is in place even though
        // commit runs the transaction later.
        webViewFragment3.setListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow closes the activity instead of going back in the web history.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void onExternalOpened() {
        finish();
    }

    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.xb_j_S1);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbarView");
        return toolbar;
    }

    public static final class ArgumentsBuilder {
        private ArgumentsBuilder() {
        }

        public ArgumentsBuilder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the extras that getGetUrl and onCreate read: url (required, non-null), title (may
         * be null) and display_toolbar.
         */
        public final Bundle createArguments(String url, String title, boolean displayToolbar) {
            Intrinsics.checkNotNullParameter(url, "url");
            return androidx.core.os.BundleKt.bundleOf(TuplesKt.to("url", url), TuplesKt.to("title", title), TuplesKt.to("display_toolbar", Boolean.valueOf(displayToolbar)));
        }
    }
}
