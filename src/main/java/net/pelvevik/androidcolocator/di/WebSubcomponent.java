package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.web.web.WebViewFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects WebViewFragment; its Builder is the Injector.Factory for that same type.
 */
public interface WebSubcomponent extends Injector<WebViewFragment> {
  interface Builder extends Injector.Factory<WebViewFragment> {}
}
