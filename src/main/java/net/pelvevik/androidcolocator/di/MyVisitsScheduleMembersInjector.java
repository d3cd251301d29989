/*
 * Declares the dagger.android injector for ScheduleFragment; its nested Factory creates one for a
 * given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.schedule.ScheduleFragment;

public interface MyVisitsScheduleMembersInjector extends dagger.android.AndroidInjector<ScheduleFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ScheduleFragment> {

    }

}
