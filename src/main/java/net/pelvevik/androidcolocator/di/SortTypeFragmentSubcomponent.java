package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.sort.SortTypeFragment;
import dagger.android.AndroidInjector;

/**
 * Injects SortTypeFragment; its Factory is the AndroidInjector.Factory for that same type.
 */
public interface SortTypeFragmentSubcomponent extends AndroidInjector<SortTypeFragment> {
  interface Factory extends AndroidInjector.Factory<SortTypeFragment> {}
}
