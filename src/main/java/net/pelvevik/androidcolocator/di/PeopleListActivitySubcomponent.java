package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.PeopleListActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to PeopleListActivity; its Builder is the Injector.Factory for
 * PeopleListActivity.
 */
public interface PeopleListActivitySubcomponent extends Injector<PeopleListActivity> {
  interface Builder extends Injector.Factory<PeopleListActivity> {}
}
