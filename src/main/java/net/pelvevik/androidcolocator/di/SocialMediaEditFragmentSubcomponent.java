/*
 * Declares an injector for SocialMediaEditFragment, with a nested Builder acting as the factory
 * that creates that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.SocialMediaEditFragment;
import dagger.android.AndroidInjector;

public interface SocialMediaEditFragmentSubcomponent extends AndroidInjector<SocialMediaEditFragment> {
  interface Builder extends AndroidInjector.Factory<SocialMediaEditFragment> {}
}
