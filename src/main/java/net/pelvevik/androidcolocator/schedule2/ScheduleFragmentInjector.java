/*
 * Assigns an IntentFactory to the public navigator field of a ScheduleFragment, which the fragment
 * then uses.
 */
package net.pelvevik.androidcolocator.schedule2;

import com.dravono.apps.feature.myvisits.schedule.ScheduleFragment;

import net.pelvevik.androidcolocator.myvisits.IntentFactory;

public final class ScheduleFragmentInjector {
    public static void injectPresenter(ScheduleFragment fragment, IntentFactory navigator) {
        fragment.navigator = navigator;
    }
}
