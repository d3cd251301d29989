/*
 * Declares an injector for EventFragment; its nested Builder is the factory that creates the
 * injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.event.EventFragment;
import dagger.android.AndroidInjector;

public interface EventFragmentSubcomponent extends AndroidInjector<EventFragment> {
  interface Builder extends AndroidInjector.Factory<EventFragment> {}
}
