package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.PeopleCarouselActivity;

/**
 * Adds no members; binds the extended generic type to PeopleCarouselActivity.
 */
public interface PeopleCarouselActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<PeopleCarouselActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<PeopleCarouselActivity> {

    }

}
