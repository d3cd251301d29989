/*
 * Declares an injector for ProgramPlaylistFragment; its nested Builder is the factory that creates
 * the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment;
import dagger.android.AndroidInjector;

public interface ProgramPlaylistFragmentSubcomponent extends AndroidInjector<ProgramPlaylistFragment>{
  interface Builder extends AndroidInjector.Factory<ProgramPlaylistFragment> {}
}
