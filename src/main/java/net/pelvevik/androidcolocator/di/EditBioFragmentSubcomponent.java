package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.EditBioFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to EditBioFragment; its Builder is the Injector.Factory for that type.
 */
public interface EditBioFragmentSubcomponent extends Injector<EditBioFragment> {
  interface Builder extends Injector.Factory<EditBioFragment> {}
}
