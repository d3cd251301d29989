package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.main.MainActivity;
import dagger.android.AndroidInjector;

/**
 * Injector bound to MainActivity; its Factory is the Injector.Factory for that type.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
