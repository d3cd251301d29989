/*
 * Declares the Dagger Android member injector for ImageCarouselDialogFragment, with the nested
 * factory that creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.utils.fragment.ImageCarouselDialogFragment;

import dagger.android.AndroidInjector;

public interface FragmentMembersInjector extends AndroidInjector<ImageCarouselDialogFragment> {

	interface Factory extends AndroidInjector.Factory<ImageCarouselDialogFragment> {}
}
