/*
 * Declares the Dagger Android member injector for GeneralFragment, with the nested factory that
 * creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.general.GeneralFragment;

import dagger.android.AndroidInjector;

public interface GeneralFragmentMembersInjector extends AndroidInjector<GeneralFragment> {
	abstract interface Factory extends AndroidInjector.Factory<GeneralFragment> {}
}
