/*
 * Declares the dagger.android injector for CoLocatorExplanationDialog, whose nested Factory
 * creates an injector for a given dialog instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.event.colocator.dialogs.CoLocatorExplanationDialog;

public interface ColocatorDialogMembersInjector extends dagger.android.AndroidInjector<CoLocatorExplanationDialog> {

    interface Factory extends dagger.android.AndroidInjector.Factory<CoLocatorExplanationDialog> {

    }

}
