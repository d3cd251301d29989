/*
 * Declares an injector for PeopleListFragment; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.list.PeopleListFragment;
import dagger.android.AndroidInjector;

public interface PeopleListItemSubcomponent extends AndroidInjector<PeopleListFragment> {
  interface Builder extends AndroidInjector.Factory<PeopleListFragment> {}
}
