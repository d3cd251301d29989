package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.edit.GenericEditActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to GenericEditActivity; its Builder is the Injector.Factory for that type.
 */
public interface GenericEditActivitySubcomponent extends Injector<GenericEditActivity> {
  interface Builder extends Injector.Factory<GenericEditActivity> {}
}
