/*
 * Declares an injector for EditProfileActivity; its nested Builder is the factory that creates the
 * injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.EditProfileActivity;
import dagger.android.AndroidInjector;

public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
  interface Builder extends AndroidInjector.Factory<EditProfileActivity> {}
}
