package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.BookMeetingFragment;

/**
 * Adds no members; binds the extended generic type to BookMeetingFragment.
 */
public interface BookMeetingFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<BookMeetingFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<BookMeetingFragment> {

    }

}
