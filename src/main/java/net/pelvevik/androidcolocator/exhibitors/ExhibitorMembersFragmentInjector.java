/*
 * Sets the navigator field on an ExhibitorMembersFragment; a caller must supply the navigator
 * before the fragment uses it.
 */
package net.pelvevik.androidcolocator.exhibitors;

import com.dravono.apps.feature.exhibitors.members.ExhibitorMembersFragment;

import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator;

public final class ExhibitorMembersFragmentInjector {
    public static void injectFragmentDependency(ExhibitorMembersFragment fragment, ExhibitorNavigator navigator) {
        fragment.navigator = navigator;
    }
}
