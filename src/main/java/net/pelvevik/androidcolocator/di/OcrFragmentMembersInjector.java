package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.card.edit.OCRFragment;

/**
 * Adds no members; binds the extended generic type to OCRFragment.
 */
public interface OcrFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<OCRFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<OCRFragment> {

    }

}
