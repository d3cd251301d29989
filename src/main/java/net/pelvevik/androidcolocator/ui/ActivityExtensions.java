/*
 * Static Activity helpers: one returns the window's content root as a ViewGroup, and one drops the
 * light status bar look on API 23 and later.
 */
package net.pelvevik.androidcolocator.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensions {
    public static final ViewGroup getContentRoot(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // android.R.id.content is the frame that holds the activity's layout; the cast requires it
        // to be a ViewGroup.
        View findViewById = activity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findContentView");
        return (ViewGroup) findViewById;
    }

    public static final void clearLightStatusBar(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // On older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current flags are read first and ANDed with a mask, so only that bit is cleared
            // and every other visibility flag is kept.
            View decorView = activity.getWindow().getDecorView();
            // Clears the light status bar flag (0x2000).
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        }
    }
}
