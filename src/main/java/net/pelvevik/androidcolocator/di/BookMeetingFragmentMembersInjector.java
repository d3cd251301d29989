/*
 * Declares the dagger.android injector for BookMeetingFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.BookMeetingFragment;

public interface BookMeetingFragmentMembersInjector extends dagger.android.AndroidInjector<BookMeetingFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<BookMeetingFragment> {

    }

}
