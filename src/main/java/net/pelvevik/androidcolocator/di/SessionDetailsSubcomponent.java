package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.ProgramDetailsFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects ProgramDetailsFragment; its Builder is the Injector.Factory for that same type.
 */
public interface SessionDetailsSubcomponent extends Injector<ProgramDetailsFragment> {
  interface Builder extends Injector.Factory<ProgramDetailsFragment> {}
}
