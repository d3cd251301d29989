package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment;

/**
 * Adds no members; binds the extended generic type to ExhibitorsCarouselFragment.
 */
public interface ExhibitorsCarouselFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ExhibitorsCarouselFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ExhibitorsCarouselFragment> {

    }

}
