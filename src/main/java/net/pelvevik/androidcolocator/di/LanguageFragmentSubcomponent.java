package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.me.language.LanguageFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to LanguageFragment; its Builder is the Injector.Factory for that type.
 */
public interface LanguageFragmentSubcomponent extends Injector<LanguageFragment> {
  interface Builder extends Injector.Factory<LanguageFragment> {}
}
