/*
 * Declares an injector for ProgramAttendeesFragment, with a nested Builder acting as the factory
 * that creates that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.attendees.ProgramAttendeesFragment;
import dagger.android.AndroidInjector;

public interface ProgramAttendeesFragmentSubcomponent extends AndroidInjector<ProgramAttendeesFragment> {
  interface Builder extends AndroidInjector.Factory<ProgramAttendeesFragment> {}
}
