package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.meet.SelectSlotFragment;

/**
 * Adds no members; binds the extended generic type to SelectSlotFragment.
 */
public interface SelectSlotFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<SelectSlotFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<SelectSlotFragment> {

    }

}
