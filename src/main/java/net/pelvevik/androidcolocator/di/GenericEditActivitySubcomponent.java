/*
 * Declares an injector for GenericEditActivity; the nested Builder is the factory that creates
 * such injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.edit.GenericEditActivity;
import dagger.android.AndroidInjector;

public interface GenericEditActivitySubcomponent extends AndroidInjector<GenericEditActivity> {
  interface Builder extends AndroidInjector.Factory<GenericEditActivity> {}
}
