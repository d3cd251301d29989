package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects MeetingActionsFragment; its Builder is the Injector.Factory for that same type.
 */
public interface MeetSubcomponent extends Injector<MeetingActionsFragment> {
  interface Builder extends Injector.Factory<MeetingActionsFragment> {}
}
