package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.ProgramCarouselFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ProgramCarouselFragment; its Builder is the Injector.Factory for that type.
 */
public interface ProgramCarouselFragmentSubcomponent extends Injector<ProgramCarouselFragment> {
  interface Builder extends Injector.Factory<ProgramCarouselFragment> {}
}
