/*
 * Declares the Dagger Android member injector for ConnectionRequestFragment, with the nested
 * factory that creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.connection.ConnectionRequestFragment;

import dagger.android.AndroidInjector;

public interface ConnectionRequestFragmentMembersInjector extends AndroidInjector<ConnectionRequestFragment> {
	abstract interface Factory extends AndroidInjector.Factory<ConnectionRequestFragment> {}
}
