/*
 * Declares an injector for SwapcodeFragment; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.swapcode.SwapcodeFragment;
import dagger.android.AndroidInjector;

public interface SwapcodeFragmentSubcomponent extends AndroidInjector<SwapcodeFragment> {
  interface Builder extends AndroidInjector.Factory<SwapcodeFragment> {}
}
