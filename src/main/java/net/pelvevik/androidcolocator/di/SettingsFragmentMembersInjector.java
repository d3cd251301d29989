package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.me.settings.SettingsFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to SettingsFragment; Factory is its creator, typed alike.
 */
public interface SettingsFragmentMembersInjector extends GeneratedComponent<SettingsFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<SettingsFragment> {}
}
