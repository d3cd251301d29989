/*
 * Declares an injector for ProgramSpeakersFragment, with a nested Builder acting as the factory
 * that creates that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.speakers.ProgramSpeakersFragment;
import dagger.android.AndroidInjector;

public interface ProgramSpeakersFragmentSubcomponent extends AndroidInjector<ProgramSpeakersFragment> {
  interface Builder extends AndroidInjector.Factory<ProgramSpeakersFragment> {}
}
