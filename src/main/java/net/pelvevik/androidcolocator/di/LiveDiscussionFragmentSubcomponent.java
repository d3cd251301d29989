/*
 * Declares an injector for LiveDiscussionFragment; its nested Builder is the factory that creates
 * the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.LiveDiscussionFragment;
import dagger.android.AndroidInjector;

public interface LiveDiscussionFragmentSubcomponent extends AndroidInjector<LiveDiscussionFragment> {
  interface Builder extends AndroidInjector.Factory<LiveDiscussionFragment> {}
}
