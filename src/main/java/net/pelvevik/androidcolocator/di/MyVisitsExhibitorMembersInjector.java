/*
 * Declares the dagger.android injector for BookmarkedExhibitorsFragment, whose nested Factory
 * creates an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsFragment;

public interface MyVisitsExhibitorMembersInjector extends dagger.android.AndroidInjector<BookmarkedExhibitorsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<BookmarkedExhibitorsFragment> {

    }

}
