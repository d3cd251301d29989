/*
 * Alert dialog builder that styles the dialog's message and title after super.show(), once the
 * dialog window holds those views. It applies text appearances and a bold font to the views it
 * finds. When a Coloring was supplied it also sets their text color. The masked constructor uses
 * theme 0 when bit 2 is set and a null Coloring when bit 4 is set.
 */
package net.pelvevik.androidcolocator.base;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class ThemedAlertDialogBuilder extends AlertDialog.Builder {
    public ThemedAlertDialogBuilder(Context context, int themeResId, Coloring coloring) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        this.colors = coloring;

    }

    public ThemedAlertDialogBuilder(Context context, int themeResId, Coloring coloring, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? 0 : themeResId, (mask & 4) != 0 ? null : coloring);
    }

    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        TextView titleView = null;
        Window window = dialog != null ? dialog.getWindow() : null;
        // Looks up the platform message view, and a missing window or view skips only the message
        // styling.
        TextView textView = window != null ? (TextView) window.findViewById(android.R.id.message) : null;
        if (textView != null) {
            textView.setTextAppearance(getContext(), R.style.dialogMessage);
        }
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The title is found by this app's resource id, so title styling applies only when
                // the dialog's layout contains that view.
                titleView = (TextView) dialogWindow.findViewById(R.id.dialogTitle);
            }
        }
        if (titleView != null) {
            titleView.setTextAppearance(getContext(), R.style.dialogTitle);
        }
        if (titleView != null) {
            // Style 1 is Typeface.BOLD, applied to the font loaded from resources.
            titleView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.action_id), 1);
        }
        Coloring coloring = this.colors;
        // Without a Coloring, no text color is set here.
        if (coloring != null) {
            if (titleView != null) {
                titleView.setTextColor(coloring.getTextColor());
            }
            if (textView != null) {
                textView.setTextColor(this.colors.getTextColor());
            }
        }
        // Earlier steps tolerate a null dialog, but this check throws if super.show() returned
        // null.
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        return dialog;
    }

    private final Coloring colors;

}
