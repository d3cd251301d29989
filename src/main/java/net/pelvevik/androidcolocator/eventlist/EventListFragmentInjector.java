/*
 * Gives an event list fragment its masked person store by assigning the fragment's field directly,
 * bypassing any setter.
 */
package net.pelvevik.androidcolocator.eventlist;

import com.dravono.apps.android.ui.home.list.EventListFragment;

import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;

public final class EventListFragmentInjector {
    public static void injectMaskedPersonStore(EventListFragment eventListFragment, MaskedPersonStore masked) {
        eventListFragment.maskedPersonCommunicator = masked;
    }
}
