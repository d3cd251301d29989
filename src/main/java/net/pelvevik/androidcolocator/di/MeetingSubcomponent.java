/*
 * Declares an injector for MeetingFragment; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import dagger.android.AndroidInjector;
import net.pelvevik.androidcolocator.meeting.MeetingFragment;

public interface MeetingSubcomponent extends AndroidInjector<MeetingFragment> {
  interface Builder extends AndroidInjector.Factory<MeetingFragment> {}
}
