package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to EditGeneralInfoFragment; its Builder is the Injector.Factory for that type.
 */
public interface EditGeneralInfoFragmentSubcomponent extends Injector<EditGeneralInfoFragment> {
  interface Builder extends Injector.Factory<EditGeneralInfoFragment> {}
}
