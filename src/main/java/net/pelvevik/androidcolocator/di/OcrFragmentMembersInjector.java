/*
 * Declares the dagger.android injector for OCRFragment; its nested Factory creates one per
 * fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.card.edit.OCRFragment;

public interface OcrFragmentMembersInjector extends dagger.android.AndroidInjector<OCRFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<OCRFragment> {

    }

}
