package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to EditCustomFieldsFragment; its Builder is the Injector.Factory for that type.
 */
public interface EditCustomFieldsFragmentSubcomponent extends Injector<EditCustomFieldsFragment> {
  interface Builder extends Injector.Factory<EditCustomFieldsFragment> {}
}
