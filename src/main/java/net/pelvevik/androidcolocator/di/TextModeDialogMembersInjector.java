package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.event.colocator.dialogs.TextModeDialog;

/**
 * Adds no members; binds the extended generic type to TextModeDialog.
 */
public interface TextModeDialogMembersInjector extends dagger.android.AndroidInjector<TextModeDialog> {

    interface Factory extends dagger.android.AndroidInjector.Factory<TextModeDialog> {

    }

}
