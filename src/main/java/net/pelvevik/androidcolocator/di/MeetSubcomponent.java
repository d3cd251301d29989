/*
 * Declares an injector for MeetingActionsFragment; the nested Builder is the factory that creates
 * such injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment;
import dagger.android.AndroidInjector;

public interface MeetSubcomponent extends AndroidInjector<MeetingActionsFragment> {
  interface Builder extends AndroidInjector.Factory<MeetingActionsFragment> {}
}
