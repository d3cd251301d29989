package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.event.AdvertisementDialogFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects AdvertisementDialogFragment; its Builder is the Injector.Factory for that same type.
 */
public interface EventHomeSubcomponent extends Injector<AdvertisementDialogFragment> {
  interface Builder extends Injector.Factory<AdvertisementDialogFragment> {}
}
