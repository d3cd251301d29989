package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.connection.ConnectionRequestFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to ConnectionRequestFragment; Factory is its creator, typed the same way.
 */
public interface ConnectionRequestFragmentMembersInjector extends GeneratedComponent<ConnectionRequestFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<ConnectionRequestFragment> {}
}
