/*
 * Declares an injector for WebViewFragment; the nested Builder is the factory that creates that
 * injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.web.web.WebViewFragment;
import dagger.android.AndroidInjector;

public interface WebSubcomponent extends AndroidInjector<WebViewFragment> {
  interface Builder extends AndroidInjector.Factory<WebViewFragment> {}
}
