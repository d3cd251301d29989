package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.list.ProgramFilterFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ProgramFilterFragment; its Builder is the Injector.Factory for that type.
 */
public interface ProgramFilterFragmentSubcomponent extends Injector<ProgramFilterFragment> {
  interface Builder extends Injector.Factory<ProgramFilterFragment> {}
}
