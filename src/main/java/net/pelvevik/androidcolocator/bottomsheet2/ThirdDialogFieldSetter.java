/*
 * Assigns the given ViewModelFactory to the viewModelFactory field of a
 * SecondStepConfigurationDialog, so the dialog receives its factory from outside.
 */
package net.pelvevik.androidcolocator.bottomsheet2;

import com.dravono.apps.android.ui.home.event.colocator.dialogs.SecondStepConfigurationDialog;

import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;

public final class ThirdDialogFieldSetter {

    public static void setCallback(SecondStepConfigurationDialog dialog, ViewModelFactory viewModelFactory) {
        dialog.viewModelFactory = viewModelFactory;
    }

}
