package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ProgramPlaylistFragment; its Builder is the Injector.Factory for that type.
 */
public interface ProgramPlaylistFragmentSubcomponent extends Injector<ProgramPlaylistFragment>{
  interface Builder extends Injector.Factory<ProgramPlaylistFragment> {}
}
