package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.offline.details.ScansCarouselFragment;

/**
 * Adds no members; binds the extended generic type to ScansCarouselFragment.
 */
public interface ScansCarouselFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ScansCarouselFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ScansCarouselFragment> {

    }

}
