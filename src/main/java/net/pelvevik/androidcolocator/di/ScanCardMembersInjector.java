/*
 * Declares the dagger.android injector for CardScanFragment; its nested Factory creates one for a
 * given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.card.CardScanFragment;

public interface ScanCardMembersInjector extends dagger.android.AndroidInjector<CardScanFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<CardScanFragment> {

    }

}
