/*
 * Declares the Dagger Android member injector for PersonMaskFragment, with the nested factory that
 * creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.mask.PersonMaskFragment;

import dagger.android.AndroidInjector;

public interface PersonMaskFragmentMembersInjector extends AndroidInjector<PersonMaskFragment> {
	abstract interface Factory extends AndroidInjector.Factory<PersonMaskFragment> {}
}
