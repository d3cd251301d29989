package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.event.EventFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to EventFragment; its Builder is the Injector.Factory for that type.
 */
public interface EventFragmentSubcomponent extends Injector<EventFragment> {
  interface Builder extends Injector.Factory<EventFragment> {}
}
