/*
 * Declares an injector for LinkedProgramListFragment, with a nested Builder acting as the factory
 * that creates that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment;
import dagger.android.AndroidInjector;

public interface LinkedProgramListFragmentSubcomponent extends AndroidInjector<LinkedProgramListFragment> {
  interface Builder extends AndroidInjector.Factory<LinkedProgramListFragment> {}
}
