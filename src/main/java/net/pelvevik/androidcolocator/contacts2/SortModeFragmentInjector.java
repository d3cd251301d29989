/*
 * Puts a ContactsSortModeStore straight into a SortModeFragment's communicator field, with no
 * checks or other setup.
 */
package net.pelvevik.androidcolocator.contacts2;

import com.dravono.apps.android.ui.contacts.SortModeFragment;

public final class SortModeFragmentInjector {
    public static void injectSortMode(SortModeFragment sortModeFragment, ContactsSortModeStore contactsSortModeStore) {
        sortModeFragment.communicator = contactsSortModeStore;
    }
}
