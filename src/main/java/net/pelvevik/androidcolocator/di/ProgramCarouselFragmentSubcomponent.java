/*
 * Declares an injector for ProgramCarouselFragment; its nested Builder is the factory that creates
 * the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.ProgramCarouselFragment;
import dagger.android.AndroidInjector;

public interface ProgramCarouselFragmentSubcomponent extends AndroidInjector<ProgramCarouselFragment> {
  interface Builder extends AndroidInjector.Factory<ProgramCarouselFragment> {}
}
