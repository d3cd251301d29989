/*
 * Declares the dagger.android injector for MyConnectionsFragment, with a nested Factory that
 * builds one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.myconnections.MyConnectionsFragment;

public interface MyConnectionsFragmentMembersInjector extends dagger.android.AndroidInjector<MyConnectionsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<MyConnectionsFragment> {

    }

}
