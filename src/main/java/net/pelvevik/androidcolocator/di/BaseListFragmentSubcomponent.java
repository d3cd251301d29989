/*
 * Declares an injector for BaseListFragment; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import dagger.android.AndroidInjector;
import net.pelvevik.androidcolocator.base.BaseListFragment;

public interface BaseListFragmentSubcomponent extends AndroidInjector<BaseListFragment> {
  interface Builder extends AndroidInjector.Factory<BaseListFragment> {}
}
