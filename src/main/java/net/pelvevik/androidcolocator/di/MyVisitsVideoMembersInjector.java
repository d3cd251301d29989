package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.video.MyVideosFragment;

/**
 * Adds no members; binds the extended generic type to MyVideosFragment.
 */
public interface MyVisitsVideoMembersInjector extends net.pelvevik.androidcolocator.vh.b<MyVideosFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<MyVideosFragment> {

    }

}
