package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.swapcode.SwapcodeFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to SwapcodeFragment; its Builder is the Injector.Factory for that type.
 */
public interface SwapcodeFragmentSubcomponent extends Injector<SwapcodeFragment> {
  interface Builder extends Injector.Factory<SwapcodeFragment> {}
}
