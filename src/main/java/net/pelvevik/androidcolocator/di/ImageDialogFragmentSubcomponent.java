package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Injects ImageDialogFragment; its Factory is the AndroidInjector.Factory for that same type.
 */
public interface ImageDialogFragmentSubcomponent extends AndroidInjector<ImageDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ImageDialogFragment> {}
}
