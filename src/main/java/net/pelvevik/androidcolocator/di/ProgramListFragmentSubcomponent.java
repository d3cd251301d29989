package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.injection.Injector;
import net.pelvevik.androidcolocator.program3.ProgramListFragment;

/**
 * Injector bound to ProgramListFragment; its Builder is the Injector.Factory for that type.
 */
public interface ProgramListFragmentSubcomponent extends Injector<ProgramListFragment> {
  interface Builder extends Injector.Factory<ProgramListFragment> {}
}
