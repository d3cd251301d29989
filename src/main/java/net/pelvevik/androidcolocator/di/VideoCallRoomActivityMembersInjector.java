/*
 * Declares the dagger.android injector for VideoCallRoomActivity, with a nested Factory that
 * builds one for a given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.VideoCallRoomActivity;

public interface VideoCallRoomActivityMembersInjector extends dagger.android.AndroidInjector<VideoCallRoomActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<VideoCallRoomActivity> {

    }

}
