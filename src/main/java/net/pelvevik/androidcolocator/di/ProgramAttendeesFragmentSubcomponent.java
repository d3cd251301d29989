package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.attendees.ProgramAttendeesFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ProgramAttendeesFragment; its Builder is the Injector.Factory for that type.
 */
public interface ProgramAttendeesFragmentSubcomponent extends Injector<ProgramAttendeesFragment> {
  interface Builder extends Injector.Factory<ProgramAttendeesFragment> {}
}
