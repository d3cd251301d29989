package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.injection.Injector;
import net.pelvevik.androidcolocator.base.BaseListFragment;

/**
 * Injector bound to BaseListFragment; its Builder is the Injector.Factory for that type.
 */
public interface BaseListFragmentSubcomponent extends Injector<BaseListFragment> {
  interface Builder extends Injector.Factory<BaseListFragment> {}
}
