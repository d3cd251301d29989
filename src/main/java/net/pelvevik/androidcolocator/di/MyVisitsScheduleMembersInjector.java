package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.schedule.ScheduleFragment;

/**
 * Adds no members; binds the extended generic type to ScheduleFragment.
 */
public interface MyVisitsScheduleMembersInjector extends net.pelvevik.androidcolocator.vh.b<ScheduleFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ScheduleFragment> {

    }

}
