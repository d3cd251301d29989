package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.contacts.ContactsFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to ContactsFragment; Factory is its creator, typed alike.
 */
public interface ContactsFragmentMembersInjector extends GeneratedComponent<ContactsFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<ContactsFragment> {}
}
