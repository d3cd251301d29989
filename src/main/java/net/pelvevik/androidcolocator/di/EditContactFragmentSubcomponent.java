/*
 * Declares an injector for EditContactFragment; its nested Builder is the factory that creates the
 * injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.EditContactFragment;
import dagger.android.AndroidInjector;

public interface EditContactFragmentSubcomponent extends AndroidInjector<EditContactFragment> {
  interface Builder extends AndroidInjector.Factory<EditContactFragment> {}
}
