/*
 * Assigns the given environment config to the fragment's config field and does nothing else.
 */
package com.dravono.apps.core.ui.web.web;

public final class WebViewFragmentInjector {
    public static void inject(final WebViewFragment webViewFragment, final net.pelvevik.androidcolocator.config.EnvironmentConfig config) {
        webViewFragment.config = config;
    }
}
