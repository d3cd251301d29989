package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.rate.SessionRateFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to SessionRateFragment; Factory is its creator, typed alike.
 */
public interface SessionRateFragmentMembersInjector extends GeneratedComponent<SessionRateFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<SessionRateFragment> {}
}
