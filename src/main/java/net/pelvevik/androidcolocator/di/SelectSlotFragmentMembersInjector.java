/*
 * Declares the dagger.android injector for SelectSlotFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.SelectSlotFragment;

public interface SelectSlotFragmentMembersInjector extends dagger.android.AndroidInjector<SelectSlotFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<SelectSlotFragment> {

    }

}
