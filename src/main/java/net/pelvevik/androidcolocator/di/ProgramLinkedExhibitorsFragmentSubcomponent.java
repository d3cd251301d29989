/*
 * Declares an injector for ProgramLinkedExhibitorsFragment, with a nested Builder that serves as
 * the factory creating that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment;
import dagger.android.AndroidInjector;

public interface ProgramLinkedExhibitorsFragmentSubcomponent extends AndroidInjector<ProgramLinkedExhibitorsFragment> {
  interface Builder extends AndroidInjector.Factory<ProgramLinkedExhibitorsFragment> {}
}
