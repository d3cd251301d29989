/*
 * Declares the dagger.android injector for ScansCarouselFragment, with a nested Factory that
 * builds one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.offline.details.ScansCarouselFragment;

public interface ScansCarouselFragmentMembersInjector extends dagger.android.AndroidInjector<ScansCarouselFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ScansCarouselFragment> {

    }

}
