package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;
import net.pelvevik.androidcolocator.participants2.ParticipantsFragment;

/**
 * Typed to ParticipantsFragment despite the name; Factory creates the same type.
 */
public interface SharedObjectMembersInjector extends GeneratedComponent<ParticipantsFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<ParticipantsFragment> {}
}
