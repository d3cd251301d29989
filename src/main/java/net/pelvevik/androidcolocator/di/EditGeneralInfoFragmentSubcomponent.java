/*
 * Declares an injector for EditGeneralInfoFragment, with a nested Builder acting as the factory
 * that creates that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment;
import dagger.android.AndroidInjector;

public interface EditGeneralInfoFragmentSubcomponent extends AndroidInjector<EditGeneralInfoFragment> {
  interface Builder extends AndroidInjector.Factory<EditGeneralInfoFragment> {}
}
