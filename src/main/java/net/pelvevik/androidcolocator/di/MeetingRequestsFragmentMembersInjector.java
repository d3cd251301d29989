package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to MeetingRequestsFragment; Factory is its creator, typed the same way.
 */
public interface MeetingRequestsFragmentMembersInjector extends GeneratedComponent<MeetingRequestsFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<MeetingRequestsFragment> {}
}
