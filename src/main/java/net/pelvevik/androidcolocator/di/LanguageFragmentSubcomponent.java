/*
 * Declares an injector for LanguageFragment; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.me.language.LanguageFragment;
import dagger.android.AndroidInjector;

public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
  interface Builder extends AndroidInjector.Factory<LanguageFragment> {}
}
