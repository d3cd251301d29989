/*
 * Declares an injector for ProgramListFragment; its nested Builder is the factory that creates the
 * injector for it.
 */
package net.pelvevik.androidcolocator.di;

import dagger.android.AndroidInjector;
import net.pelvevik.androidcolocator.program3.ProgramListFragment;

public interface ProgramListFragmentSubcomponent extends AndroidInjector<ProgramListFragment> {
  interface Builder extends AndroidInjector.Factory<ProgramListFragment> {}
}
