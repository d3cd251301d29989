package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ProgramLinkedExhibitorsFragment; its Builder is the Injector.Factory for that
 * same type.
 */
public interface ProgramLinkedExhibitorsFragmentSubcomponent extends Injector<ProgramLinkedExhibitorsFragment> {
  interface Builder extends Injector.Factory<ProgramLinkedExhibitorsFragment> {}
}
