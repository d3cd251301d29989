package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;

/**
 * Injector bound to SplashActivity; its Factory is the Injector.Factory for that type.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  interface Factory extends AndroidInjector.Factory<SplashActivity> {}
}
