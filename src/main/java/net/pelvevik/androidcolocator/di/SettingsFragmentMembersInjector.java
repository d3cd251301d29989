/*
 * Declares the Dagger Android member injector for SettingsFragment, with the nested factory that
 * creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.me.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public interface SettingsFragmentMembersInjector extends AndroidInjector<SettingsFragment> {
	abstract interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
}
