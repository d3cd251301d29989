package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.bottomsheet.BottomSheetMenuFragment;

/**
 * Adds no members; binds the extended generic type to BottomSheetMenuFragment.
 */
public interface BottomSheetMenuFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<BottomSheetMenuFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<BottomSheetMenuFragment> {

    }

}
