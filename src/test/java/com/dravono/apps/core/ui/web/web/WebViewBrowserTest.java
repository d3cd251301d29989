/*
 * Runs WebViewActivity under Robolectric, started through ChatTestSupport with a page URL, and
 * drives its WebViewClient and DownloadListener directly through the shadow WebView. Each test
 * then checks what the view last loaded, which activity was started, how many requests reached the
 * DownloadManager and whether the screen is finishing.
 */
package com.dravono.apps.core.ui.web.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.chat.ChatTestSupport;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The in-app browser: it opens the URL it was started with, hands links it cannot show (intent://)
 * to other apps, and passes downloads to the DownloadManager and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBrowserTest {
    /**
     * A local port 9 address; the shadow WebView only records the URL it was asked to load.
     */
    private static final String PAGE = "http://127.0.0.1:9/page";

    @After
    public void close() {
        // Ends the screens opened through ChatTestSupport so none outlives its test.
        ChatTestSupport.closeAll();
    }

    @BeforeClass
    public static void localBackEnd() {
        // Set before any test starts the app, so back-end calls go to a closed local port unless a
        // stub address was given.
        if (System.getProperty("dravono.backend") == null) {
            System.setProperty("dravono.backend", "http://127.0.0.1:9");
        }
    }

    private static WebViewActivity open() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = WebViewActivity.Companion.createIntent(context, PAGE, "Title", true);
        WebViewActivity activity = ChatTestSupport.open(WebViewActivity.class, intent);
        // Runs the work the activity posted, so the initial load is recorded before a test reads
        // it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * A minimal main-frame GET with a user gesture and no redirect or headers, the shape
     * shouldOverrideUrlLoading receives for a tapped link.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void opensTheUrlItWasStartedWith() {
        WebView webView = open().findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void intentLinkIsHandedToAnotherApp() {
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(R.id.web_view);
        String link = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end";

        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(link));

        // True tells the WebView not to load the link itself.
        assertTrue(handled);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(link, next.getDataString());
        // The view still shows the start page: the intent link went out as an ACTION_VIEW intent
        // only.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void webPageLinkStaysInTheBrowser() {
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(R.id.web_view);

        // The return value is not checked here; what counts is that the view loaded the link and
        // no other screen started.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("http://127.0.0.1:9/next"));

        assertEquals("http://127.0.0.1:9/next", shadowOf(webView).getLastLoadedUrl());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadGoesToTheDownloadManagerAndClosesTheBrowser() {
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(R.id.web_view);
        assertFalse(activity.isFinishing());

        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1:9/files/agenda.zip", "agent", null, "application/zip", 10L);

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request reached the DownloadManager for the download.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0) != null ? shadowOf(downloads).getRequest(0) : shadowOf(downloads).getRequest(1);
        assertEquals(Uri.parse("http://127.0.0.1:9/files/agenda.zip"), shadowOf(request).getUri());
        // Once the download is handed off, the browser finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadOfADataUrlLeavesTheBrowserOpen() {
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(R.id.web_view);

        // A data: URL carries its content inline; the browser sends no DownloadManager request for
        // it and stays open.
        shadowOf(webView).getDownloadListener().onDownloadStart("data:text/calendar;base64,QkVHSU46VkNBTEVOREFS", "agent", null, "text/calendar", 20L);

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertFalse(activity.isFinishing());
    }
}
