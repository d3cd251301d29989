/*
 * Declares the dagger.android injector for WebViewActivity; its nested Factory creates one for a
 * given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.web.web.WebViewActivity;

public interface WebViewActivityMembersInjector extends dagger.android.AndroidInjector<WebViewActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<WebViewActivity> {

    }

}
