package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.SelectPlaceFragment;

/**
 * Adds no members; binds the extended generic type to SelectPlaceFragment.
 */
public interface SelectPlaceFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<SelectPlaceFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<SelectPlaceFragment> {

    }

}
