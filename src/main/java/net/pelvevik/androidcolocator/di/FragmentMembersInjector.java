package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.utils.fragment.ImageCarouselDialogFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Typed to ImageCarouselDialogFragment despite the name; Factory creates that type.
 */
public interface FragmentMembersInjector extends GeneratedComponent<ImageCarouselDialogFragment> {

	interface Factory extends GeneratedComponent.Factory<ImageCarouselDialogFragment> {}
}
