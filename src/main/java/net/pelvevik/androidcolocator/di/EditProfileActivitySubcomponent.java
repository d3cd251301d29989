package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.EditProfileActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to EditProfileActivity; its Builder is the Injector.Factory for that type.
 */
public interface EditProfileActivitySubcomponent extends Injector<EditProfileActivity> {
  interface Builder extends Injector.Factory<EditProfileActivity> {}
}
