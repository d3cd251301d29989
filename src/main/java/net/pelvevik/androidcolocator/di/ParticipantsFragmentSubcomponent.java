package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.grid.ParticipantsFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ParticipantsFragment; its Builder is the Injector.Factory for that type.
 */
public interface ParticipantsFragmentSubcomponent extends Injector<ParticipantsFragment> {
  interface Builder extends Injector.Factory<ParticipantsFragment> {}
}
