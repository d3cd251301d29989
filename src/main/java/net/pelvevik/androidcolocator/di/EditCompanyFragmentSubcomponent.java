/*
 * Declares an injector for EditCompanyFragment; its nested Builder is the factory that creates the
 * injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.company.EditCompanyFragment;
import dagger.android.AndroidInjector;

public interface EditCompanyFragmentSubcomponent extends AndroidInjector<EditCompanyFragment> {
  interface Builder extends AndroidInjector.Factory<EditCompanyFragment> {}
}
