/*
 * Declares the dagger.android injector for BottomSheetMenuFragment, whose nested Factory creates
 * an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.bottomsheet.BottomSheetMenuFragment;

public interface BottomSheetMenuFragmentMembersInjector extends dagger.android.AndroidInjector<BottomSheetMenuFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<BottomSheetMenuFragment> {

    }

}
