/*
 * Declares an injector for EditBioFragment; the nested Builder is the factory that creates that
 * injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.EditBioFragment;
import dagger.android.AndroidInjector;

public interface EditBioFragmentSubcomponent extends AndroidInjector<EditBioFragment> {
  interface Builder extends AndroidInjector.Factory<EditBioFragment> {}
}
