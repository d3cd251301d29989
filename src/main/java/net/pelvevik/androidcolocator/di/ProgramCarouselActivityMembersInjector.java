/*
 * Declares the dagger.android injector for ProgramCarouselActivity, whose nested Factory creates
 * an injector for a given activity instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

public interface ProgramCarouselActivityMembersInjector extends dagger.android.AndroidInjector<ProgramCarouselActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ProgramCarouselActivity> {

    }

}
