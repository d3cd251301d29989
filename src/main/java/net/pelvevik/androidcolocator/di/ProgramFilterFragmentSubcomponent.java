/*
 * Declares an injector for ProgramFilterFragment; its nested Builder is the factory that creates
 * the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.list.ProgramFilterFragment;
import dagger.android.AndroidInjector;

public interface ProgramFilterFragmentSubcomponent extends AndroidInjector<ProgramFilterFragment> {
  interface Builder extends AndroidInjector.Factory<ProgramFilterFragment> {}
}
