package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.details.LiveDiscussionFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to LiveDiscussionFragment; its Builder is the Injector.Factory for that type.
 */
public interface LiveDiscussionFragmentSubcomponent extends Injector<LiveDiscussionFragment> {
  interface Builder extends Injector.Factory<LiveDiscussionFragment> {}
}
