package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.list.PeopleFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to PeopleFragment; its Builder is the Injector.Factory for that type.
 */
public interface PeopleFragmentSubcomponent extends Injector<PeopleFragment> {
  interface Builder extends Injector.Factory<PeopleFragment> {}
}
