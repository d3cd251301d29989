/*
 * Declares the dagger.android injector for VonageVideoActivity, with a nested Factory that builds
 * one for a given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.video.VonageVideoActivity;

public interface VonageVideoActivityMembersInjector extends dagger.android.AndroidInjector<VonageVideoActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<VonageVideoActivity> {

    }

}
