/*
 * Declares an injector for UserFragment; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import dagger.android.AndroidInjector;
import net.pelvevik.androidcolocator.userprofile.UserFragment;

public interface UserFragment2Subcomponent extends AndroidInjector<UserFragment> {
  interface Builder extends AndroidInjector.Factory<UserFragment> {}
}
