/*
 * Forces the sheet of a BottomSheetDialogFragment into the expanded state and skips the collapsed
 * one.
 */
package com.dravono.apps.android.ui.home.event.colocator.dialogs;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Opens a bottom-sheet dialog fully expanded, so its buttons are visible without dragging.
 */
final class BottomSheetExpander {
    private BottomSheetExpander() {
    }

    static void expandFully(BottomSheetDialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        // A null dialog, or one that is not a BottomSheetDialog, fails the instanceof check and
        // nothing changes, so this takes effect only once the fragment's dialog exists.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
