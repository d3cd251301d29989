/*
 * Sets dependencies straight into a ContactsFragment's fields: the DownloadHelper goes into
 * downloadManager and the ContactsSortModeStore into communicator. Each call must run before the
 * fragment reads that field.
 */
package net.pelvevik.androidcolocator.contacts2;

import com.dravono.apps.android.ui.contacts.ContactsFragment;

import net.pelvevik.androidcolocator.helpers.DownloadHelper;

public final class ContactsFragmentInjector {
    public static void injectRouter(ContactsFragment contactsFragment, DownloadHelper downloadHelper) {
        contactsFragment.downloadManager = downloadHelper;
    }

    public static void injectSortModeStore(ContactsFragment contactsFragment, ContactsSortModeStore contactsSortModeStore) {
        contactsFragment.communicator = contactsSortModeStore;
    }
}
