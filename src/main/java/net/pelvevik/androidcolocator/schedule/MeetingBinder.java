/*
 * Gives a MyMeetingsFragment its IntentFactory by assigning the navigator field directly.
 */
package net.pelvevik.androidcolocator.schedule;

import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;

import net.pelvevik.androidcolocator.myvisits.IntentFactory;

public final class MeetingBinder {

    public static void setViewBinding(MyMeetingsFragment fragment, IntentFactory navigator) {
        fragment.navigator = navigator;
    }
}
