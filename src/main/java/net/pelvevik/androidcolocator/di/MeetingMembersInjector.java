package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;

/**
 * Adds no members; binds the extended generic type to MyMeetingsFragment.
 */
public interface MeetingMembersInjector extends net.pelvevik.androidcolocator.vh.b<MyMeetingsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<MyMeetingsFragment> {

    }

}
