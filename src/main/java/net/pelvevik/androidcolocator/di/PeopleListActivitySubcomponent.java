/*
 * Declares an injector for PeopleListActivity; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.PeopleListActivity;
import dagger.android.AndroidInjector;

public interface PeopleListActivitySubcomponent extends AndroidInjector<PeopleListActivity> {
  interface Builder extends AndroidInjector.Factory<PeopleListActivity> {}
}
