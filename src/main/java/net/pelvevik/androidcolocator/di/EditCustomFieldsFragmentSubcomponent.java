/*
 * Declares an injector for EditCustomFieldsFragment, with a nested Builder acting as the factory
 * that creates that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment;
import dagger.android.AndroidInjector;

public interface EditCustomFieldsFragmentSubcomponent extends AndroidInjector<EditCustomFieldsFragment> {
  interface Builder extends AndroidInjector.Factory<EditCustomFieldsFragment> {}
}
