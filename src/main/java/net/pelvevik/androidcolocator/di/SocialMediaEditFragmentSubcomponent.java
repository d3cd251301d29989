package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.SocialMediaEditFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to SocialMediaEditFragment; its Builder is the Injector.Factory for that type.
 */
public interface SocialMediaEditFragmentSubcomponent extends Injector<SocialMediaEditFragment> {
  interface Builder extends Injector.Factory<SocialMediaEditFragment> {}
}
