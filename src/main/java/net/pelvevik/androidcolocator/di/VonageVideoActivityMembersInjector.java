package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.video.VonageVideoActivity;

/**
 * Adds no members; binds the extended generic type to VonageVideoActivity.
 */
public interface VonageVideoActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<VonageVideoActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<VonageVideoActivity> {

    }

}
