/*
 * Declares the dagger.android injector for MyVideosFragment; its nested Factory creates one for a
 * given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.video.MyVideosFragment;

public interface MyVisitsVideoMembersInjector extends dagger.android.AndroidInjector<MyVideosFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<MyVideosFragment> {

    }

}
