package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.list.PeopleHelpFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to PeopleHelpFragment; its Builder is the Injector.Factory for that type.
 */
public interface PeopleHelpFragmentSubcomponent extends Injector<PeopleHelpFragment> {
  interface Builder extends Injector.Factory<PeopleHelpFragment> {}
}
