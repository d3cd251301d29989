package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.card.crop.CropCardFragment;

/**
 * Adds no members; binds the extended generic type to CropCardFragment.
 */
public interface CropCardFragmentMembersInjector extends dagger.android.AndroidInjector<CropCardFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<CropCardFragment> {

    }

}
