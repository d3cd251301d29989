/*
 * Sets a bottom-sheet dialog fragment's sheet to behavior state 3 each time its dialog is shown,
 * through a show listener that looks up the sheet view inside the dialog.
 */
package net.pelvevik.androidcolocator.bottomsheet2

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dravono.apps.android.confex.R

fun BottomSheetDialogFragment.expandOnShow() {
    // If the dialog has not been created yet, dialog is null and no listener is registered;
    // otherwise this replaces any earlier show listener.
    dialog?.setOnShowListener { di -> expandBottomSheet(di) }
}

private fun expandBottomSheet(di: DialogInterface) {
    val d = di as BottomSheetDialog
    // Both casts throw if the dialog is not a BottomSheetDialog or the sheet view is missing or
    // not a FrameLayout.
    val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    val behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.setState(3)
}
