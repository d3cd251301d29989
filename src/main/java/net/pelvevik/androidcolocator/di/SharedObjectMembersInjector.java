/*
 * Declares the Dagger Android member injector for ParticipantsFragment, with the nested factory
 * that creates it.
 */
package net.pelvevik.androidcolocator.di;

import dagger.android.AndroidInjector;
import net.pelvevik.androidcolocator.participants2.ParticipantsFragment;

public interface SharedObjectMembersInjector extends AndroidInjector<ParticipantsFragment> {
	abstract interface Factory extends AndroidInjector.Factory<ParticipantsFragment> {}
}
