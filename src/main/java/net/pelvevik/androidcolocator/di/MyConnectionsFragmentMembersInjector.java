package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.myconnections.MyConnectionsFragment;

/**
 * Adds no members; binds the extended generic type to MyConnectionsFragment.
 */
public interface MyConnectionsFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<MyConnectionsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<MyConnectionsFragment> {

    }

}
