/*
 * Declares an injector for PeopleCarouselFragment; its nested Builder is the factory that creates
 * the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.PeopleCarouselFragment;
import dagger.android.AndroidInjector;

public interface PeopleCarouselFragmentSubcomponent extends AndroidInjector<PeopleCarouselFragment> {
  interface Builder extends AndroidInjector.Factory<PeopleCarouselFragment> {}
}
