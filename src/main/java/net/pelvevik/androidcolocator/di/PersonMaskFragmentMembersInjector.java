package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.mask.PersonMaskFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to PersonMaskFragment; Factory is its creator, typed alike.
 */
public interface PersonMaskFragmentMembersInjector extends GeneratedComponent<PersonMaskFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<PersonMaskFragment> {}
}
