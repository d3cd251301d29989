package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.card.CardScanFragment;

/**
 * Adds no members; binds the extended generic type to CardScanFragment.
 */
public interface ScanCardMembersInjector extends net.pelvevik.androidcolocator.vh.b<CardScanFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<CardScanFragment> {

    }

}
