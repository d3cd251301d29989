package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.company.EditCompanyFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to EditCompanyFragment; its Builder is the Injector.Factory for that type.
 */
public interface EditCompanyFragmentSubcomponent extends Injector<EditCompanyFragment> {
  interface Builder extends Injector.Factory<EditCompanyFragment> {}
}
