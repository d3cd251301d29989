/*
 * Declares an injector for PeopleHelpFragment; its nested Builder is the factory that creates the
 * injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.list.PeopleHelpFragment;
import dagger.android.AndroidInjector;

public interface PeopleHelpFragmentSubcomponent extends AndroidInjector<PeopleHelpFragment> {
  interface Builder extends AndroidInjector.Factory<PeopleHelpFragment> {}
}
