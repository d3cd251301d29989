package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.event.colocator.dialogs.SecondStepConfigurationDialog;

/**
 * Adds no members; binds the extended generic type to SecondStepConfigurationDialog.
 */
public interface SecondStepConfigurationDialogMembersInjector extends dagger.android.AndroidInjector<SecondStepConfigurationDialog> {

    interface Factory extends dagger.android.AndroidInjector.Factory<SecondStepConfigurationDialog> {

    }

}
