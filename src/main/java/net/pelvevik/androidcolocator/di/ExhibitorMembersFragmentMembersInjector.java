/*
 * Declares the dagger.android injector for ExhibitorMembersFragment, whose nested Factory creates
 * an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.members.ExhibitorMembersFragment;

public interface ExhibitorMembersFragmentMembersInjector extends dagger.android.AndroidInjector<ExhibitorMembersFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ExhibitorMembersFragment> {

    }

}
