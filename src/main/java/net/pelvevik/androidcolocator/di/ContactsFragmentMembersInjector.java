/*
 * Declares the Dagger Android member injector for ContactsFragment, with the nested factory that
 * creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.contacts.ContactsFragment;

import dagger.android.AndroidInjector;

public interface ContactsFragmentMembersInjector extends AndroidInjector<ContactsFragment> {
	abstract interface Factory extends AndroidInjector.Factory<ContactsFragment> {}
}
