/*
 * Declares the dagger.android injector for ExhibitorsCarouselFragment, whose nested Factory
 * creates an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment;

public interface ExhibitorsCarouselFragmentMembersInjector extends dagger.android.AndroidInjector<ExhibitorsCarouselFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ExhibitorsCarouselFragment> {

    }

}
