package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.general.GeneralFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to GeneralFragment; Factory is its creator, typed alike.
 */
public interface GeneralFragmentMembersInjector extends GeneratedComponent<GeneralFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<GeneralFragment> {}
}
