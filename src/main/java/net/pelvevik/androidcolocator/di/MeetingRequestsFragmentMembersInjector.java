/*
 * Declares the Dagger Android member injector for MeetingRequestsFragment, with the nested factory
 * that creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsFragment;

import dagger.android.AndroidInjector;

public interface MeetingRequestsFragmentMembersInjector extends AndroidInjector<MeetingRequestsFragment> {
	abstract interface Factory extends AndroidInjector.Factory<MeetingRequestsFragment> {}
}
