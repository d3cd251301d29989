package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.login.LoginWebViewActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to LoginWebViewActivity; its Builder is the Injector.Factory for that type.
 */
public interface LoginWebViewActivitySubcomponent extends Injector<LoginWebViewActivity> {
  interface Builder extends Injector.Factory<LoginWebViewActivity> {}
}
