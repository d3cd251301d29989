/*
 * Assigns the given ViewModelFactory to the viewModelFactory field of a TextModeDialog, so the
 * dialog receives its factory from outside.
 */
package net.pelvevik.androidcolocator.bottomsheet2;

import com.dravono.apps.android.ui.home.event.colocator.dialogs.TextModeDialog;

import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;

public final class OtherDialogFieldSetter {

    public static void setCallback(TextModeDialog dialog, ViewModelFactory viewModelFactory) {
        dialog.viewModelFactory = viewModelFactory;
    }

}
