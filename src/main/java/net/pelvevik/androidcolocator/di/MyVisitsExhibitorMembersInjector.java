package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsFragment;

/**
 * Adds no members; binds the extended generic type to BookmarkedExhibitorsFragment.
 */
public interface MyVisitsExhibitorMembersInjector extends net.pelvevik.androidcolocator.vh.b<BookmarkedExhibitorsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<BookmarkedExhibitorsFragment> {

    }

}
