/*
 * Declares the dagger.android injector for SelectPlaceFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.SelectPlaceFragment;

public interface SelectPlaceFragmentMembersInjector extends dagger.android.AndroidInjector<SelectPlaceFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<SelectPlaceFragment> {

    }

}
