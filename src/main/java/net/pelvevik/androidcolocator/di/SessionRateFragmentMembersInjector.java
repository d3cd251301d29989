/*
 * Declares the Dagger Android member injector for SessionRateFragment, with the nested factory
 * that creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.rate.SessionRateFragment;

import dagger.android.AndroidInjector;

public interface SessionRateFragmentMembersInjector extends AndroidInjector<SessionRateFragment> {
	abstract interface Factory extends AndroidInjector.Factory<SessionRateFragment> {}
}
