package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.video.VideoParticipantsFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects VideoParticipantsFragment; its Builder is the Injector.Factory for that same type.
 */
public interface VideoChatSubcomponent extends Injector<VideoParticipantsFragment> {
  interface Builder extends Injector.Factory<VideoParticipantsFragment> {}
}
