package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.list.PeopleListFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects PeopleListFragment; its Builder is the Injector.Factory for that same type.
 */
public interface PeopleListItemSubcomponent extends Injector<PeopleListFragment> {
  interface Builder extends Injector.Factory<PeopleListFragment> {}
}
