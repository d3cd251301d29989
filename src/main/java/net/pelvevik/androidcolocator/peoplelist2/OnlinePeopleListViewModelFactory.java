/*
 * Supplies new OnlinePeopleListViewModel instances, while the factory itself is a single shared
 * instance.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import javax.inject.Provider;

public final class OnlinePeopleListViewModelFactory implements Provider {

    /**
     * The holder class is initialized on the first getInstance call, which creates INSTANCE once.
     */
    private static final class OnlinePeopleListViewModelFactoryHolder {
        private static final OnlinePeopleListViewModelFactory INSTANCE = new OnlinePeopleListViewModelFactory();

        private OnlinePeopleListViewModelFactoryHolder() {
        }
    }

    public static OnlinePeopleListViewModelFactory getInstance() {
        return OnlinePeopleListViewModelFactoryHolder.INSTANCE;
    }

    public static OnlinePeopleListViewModel newInstance() {
        return new OnlinePeopleListViewModel();
    }

    @Override // Provider
    public OnlinePeopleListViewModel get() {
        return newInstance();
    }
}
