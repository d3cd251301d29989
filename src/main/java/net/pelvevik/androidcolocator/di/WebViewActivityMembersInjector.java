package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.web.web.WebViewActivity;

/**
 * Adds no members; binds the extended generic type to WebViewActivity.
 */
public interface WebViewActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<WebViewActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<WebViewActivity> {

    }

}
