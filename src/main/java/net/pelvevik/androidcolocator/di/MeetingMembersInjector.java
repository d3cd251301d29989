/*
 * Declares the dagger.android injector for MyMeetingsFragment; its nested Factory creates one for
 * a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;

public interface MeetingMembersInjector extends dagger.android.AndroidInjector<MyMeetingsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<MyMeetingsFragment> {

    }

}
