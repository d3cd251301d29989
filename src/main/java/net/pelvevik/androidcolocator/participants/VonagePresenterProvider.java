/*
 * Supplies VideoCallPresenter instances through the javax.inject Provider interface: get() pulls a
 * VideoSessionClient from the wrapped provider and passes it to providePresenter, so every call
 * builds a new presenter around whatever client that provider returns.
 */
package net.pelvevik.androidcolocator.participants;

import com.dravono.apps.feature.chat.video.VideoCallPresenter;
import com.dravono.apps.feature.chat.video.client.VideoSessionClient;

import javax.inject.Provider;

public final class VonagePresenterProvider implements Provider {
   private final Provider<VideoSessionClient> provider;

   public VonagePresenterProvider(Provider<VideoSessionClient> provider) {
      this.provider = provider;
   }

   public static VonagePresenterProvider create(Provider<VideoSessionClient> provider) {
      return new VonagePresenterProvider(provider);
   }

   public static VideoCallPresenter providePresenter(VideoSessionClient communicator) {
      return new VideoCallPresenter(communicator);
   }

   @Override
   public VideoCallPresenter get() {
      // The session client is fetched from the wrapped provider on each call, never held in a
      // field of this class.
      return providePresenter(this.provider.get());
   }
}
