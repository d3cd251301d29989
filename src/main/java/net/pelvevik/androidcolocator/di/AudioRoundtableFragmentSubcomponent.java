/*
 * Declares an injector for AudioRoundtableFragment, with a nested Builder acting as the factory
 * that creates it.
 */
package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.grid.AudioRoundtableFragment;
import dagger.android.AndroidInjector;

public interface AudioRoundtableFragmentSubcomponent extends AndroidInjector<AudioRoundtableFragment> {
  interface Builder extends AndroidInjector.Factory<AudioRoundtableFragment> {}
}
