package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.me.MeFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to MeFragment; its Builder is the Injector.Factory for that type.
 */
public interface MeFragmentSubcomponent extends Injector<MeFragment> {
  interface Builder extends Injector.Factory<MeFragment> {}
}
