package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.injection.Injector;
import net.pelvevik.androidcolocator.meeting.MeetingFragment;

/**
 * Injector bound to MeetingFragment; its Builder is the Injector.Factory for that type.
 */
public interface MeetingSubcomponent extends Injector<MeetingFragment> {
  interface Builder extends Injector.Factory<MeetingFragment> {}
}
