package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.event.colocator.dialogs.CoLocatorExplanationDialog;

/**
 * Adds no members; binds the extended generic type to CoLocatorExplanationDialog.
 */
public interface ColocatorDialogMembersInjector extends net.pelvevik.androidcolocator.vh.b<CoLocatorExplanationDialog> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<CoLocatorExplanationDialog> {

    }

}
