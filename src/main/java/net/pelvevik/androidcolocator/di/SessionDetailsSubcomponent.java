/*
 * Declares an injector for ProgramDetailsFragment; its nested Builder is the factory that creates
 * the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.ProgramDetailsFragment;
import dagger.android.AndroidInjector;

public interface SessionDetailsSubcomponent extends AndroidInjector<ProgramDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<ProgramDetailsFragment> {}
}
