package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.grid.ParticipantsFragment;
import dagger.android.AndroidInjector;

/**
 * Declares an injector for ParticipantsFragment; its nested Builder is the factory that creates
 * the injector for it.
 */
public interface ParticipantsFragmentSubcomponent extends AndroidInjector<ParticipantsFragment> {
  interface Builder extends AndroidInjector.Factory<ParticipantsFragment> {}
}
