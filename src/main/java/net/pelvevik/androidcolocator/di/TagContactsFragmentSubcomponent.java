package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.contacts.TagContactsFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to TagContactsFragment; its Builder is the Injector.Factory for that type.
 */
public interface TagContactsFragmentSubcomponent extends Injector<TagContactsFragment> {
  interface Builder extends Injector.Factory<TagContactsFragment> {}
}
