/*
 * Declares an injector for TagContactsFragment; its nested Builder is the factory that creates the
 * injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.contacts.TagContactsFragment;
import dagger.android.AndroidInjector;

public interface TagContactsFragmentSubcomponent extends AndroidInjector<TagContactsFragment> {
  interface Builder extends AndroidInjector.Factory<TagContactsFragment> {}
}
