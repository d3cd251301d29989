/*
 * Declares an injector for VideoParticipantsFragment; its nested Builder is the factory that
 * creates the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.video.VideoParticipantsFragment;
import dagger.android.AndroidInjector;

public interface VideoChatSubcomponent extends AndroidInjector<VideoParticipantsFragment> {
  interface Builder extends AndroidInjector.Factory<VideoParticipantsFragment> {}
}
