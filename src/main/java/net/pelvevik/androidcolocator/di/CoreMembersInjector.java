package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.dialogs.PopupFragment;
import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Typed to PopupFragment despite the name; Factory creates the same type.
 */
public interface CoreMembersInjector extends GeneratedComponent<PopupFragment> {
  public abstract interface Factory extends GeneratedComponent.Factory<PopupFragment> {}
}
