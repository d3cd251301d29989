/*
 * Declares an injector for PeopleFragment; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.list.PeopleFragment;
import dagger.android.AndroidInjector;

public interface PeopleFragmentSubcomponent extends AndroidInjector<PeopleFragment> {
  interface Builder extends AndroidInjector.Factory<PeopleFragment> {}
}
