/*
 * Declares the dagger.android injector for CommonConnectionsFragment, whose nested Factory creates
 * an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.connection.CommonConnectionsFragment;

public interface CommonConnectionsFragmentMembersInjector extends dagger.android.AndroidInjector<CommonConnectionsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<CommonConnectionsFragment> {

    }

}
