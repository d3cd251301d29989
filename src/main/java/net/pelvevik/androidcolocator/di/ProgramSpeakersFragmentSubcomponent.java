package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.speakers.ProgramSpeakersFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ProgramSpeakersFragment; its Builder is the Injector.Factory for that type.
 */
public interface ProgramSpeakersFragmentSubcomponent extends Injector<ProgramSpeakersFragment> {
  interface Builder extends Injector.Factory<ProgramSpeakersFragment> {}
}
