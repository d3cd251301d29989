/*
 * Declares the dagger.android injector for PeopleCarouselActivity, with a nested Factory that
 * builds one for a given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.PeopleCarouselActivity;

public interface PeopleCarouselActivityMembersInjector extends dagger.android.AndroidInjector<PeopleCarouselActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<PeopleCarouselActivity> {

    }

}
