/*
 * Declares an injector for LoginWebViewActivity; the nested Builder is the factory that creates
 * such injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.login.LoginWebViewActivity;
import dagger.android.AndroidInjector;

public interface LoginWebViewActivitySubcomponent extends AndroidInjector<LoginWebViewActivity> {
  interface Builder extends AndroidInjector.Factory<LoginWebViewActivity> {}
}
