/*
 * Assigns the given ViewModelFactory to the viewModelFactory field of a
 * CoLocatorExplanationDialog, so the dialog receives its factory from outside.
 */
package net.pelvevik.androidcolocator.bottomsheet2;

import com.dravono.apps.android.ui.home.event.colocator.dialogs.CoLocatorExplanationDialog;

import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;

public final class DialogFieldSetter {

    public static void setCallback(CoLocatorExplanationDialog dialog, ViewModelFactory viewModelFactory) {
        dialog.viewModelFactory = viewModelFactory;
    }

}
