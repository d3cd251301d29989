package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to LinkedProgramListFragment; its Builder is the Injector.Factory for that type.
 */
public interface LinkedProgramListFragmentSubcomponent extends Injector<LinkedProgramListFragment> {
  interface Builder extends Injector.Factory<LinkedProgramListFragment> {}
}
