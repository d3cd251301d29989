package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.PeopleCarouselFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to PeopleCarouselFragment; its Builder is the Injector.Factory for that type.
 */
public interface PeopleCarouselFragmentSubcomponent extends Injector<PeopleCarouselFragment> {
  interface Builder extends Injector.Factory<PeopleCarouselFragment> {}
}
