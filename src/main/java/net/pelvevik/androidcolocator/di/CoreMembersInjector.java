/*
 * Declares the Dagger Android member injector for PopupFragment, with the nested factory that
 * creates it.
 */
package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.dialogs.PopupFragment;
import dagger.android.AndroidInjector;

public interface CoreMembersInjector extends AndroidInjector<PopupFragment> {
  public abstract interface Factory extends AndroidInjector.Factory<PopupFragment> {}
}
