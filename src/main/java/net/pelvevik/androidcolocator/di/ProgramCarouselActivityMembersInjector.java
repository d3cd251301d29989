package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

/**
 * Adds no members; binds the extended generic type to ProgramCarouselActivity.
 */
public interface ProgramCarouselActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<ProgramCarouselActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ProgramCarouselActivity> {

    }

}
