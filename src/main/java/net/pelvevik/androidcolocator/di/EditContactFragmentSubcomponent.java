package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.edit.fragment.EditContactFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to EditContactFragment; its Builder is the Injector.Factory for that type.
 */
public interface EditContactFragmentSubcomponent extends Injector<EditContactFragment> {
  interface Builder extends Injector.Factory<EditContactFragment> {}
}
