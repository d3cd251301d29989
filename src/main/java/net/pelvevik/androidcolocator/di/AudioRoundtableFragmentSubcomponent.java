package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.grid.AudioRoundtableFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to AudioRoundtableFragment; its Builder is the Injector.Factory for that type.
 */
public interface AudioRoundtableFragmentSubcomponent extends Injector<AudioRoundtableFragment> {
  interface Builder extends Injector.Factory<AudioRoundtableFragment> {}
}
