package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.injection.Injector;
import net.pelvevik.androidcolocator.userprofile.UserFragment2;

/**
 * Injector bound to UserFragment2; its Builder is the Injector.Factory for that type.
 */
public interface UserFragment2Subcomponent extends Injector<UserFragment2> {
  interface Builder extends Injector.Factory<UserFragment2> {}
}
