package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.VideoCallRoomActivity;

/**
 * Adds no members; binds the extended generic type to VideoCallRoomActivity.
 */
public interface VideoCallRoomActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<VideoCallRoomActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<VideoCallRoomActivity> {

    }

}
