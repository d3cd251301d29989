/*
 * Declares an injector for MeFragment; the nested Builder is the factory that creates that
 * injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.me.MeFragment;
import dagger.android.AndroidInjector;

public interface MeFragmentSubcomponent extends AndroidInjector<MeFragment> {
  interface Builder extends AndroidInjector.Factory<MeFragment> {}
}
