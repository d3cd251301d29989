/*
 * Declares an injector for AdvertisementDialogFragment; its nested Builder is the factory that
 * creates the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.event.AdvertisementDialogFragment;
import dagger.android.AndroidInjector;

public interface EventHomeSubcomponent extends AndroidInjector<AdvertisementDialogFragment> {
  interface Builder extends AndroidInjector.Factory<AdvertisementDialogFragment> {}
}
