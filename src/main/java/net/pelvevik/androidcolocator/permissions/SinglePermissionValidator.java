/*
 * Holds the given context and checks one permission per call, with no cached result.
 */
package net.pelvevik.androidcolocator.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether one runtime permission is granted to the app.
 */
public final class SinglePermissionValidator {
    private final Context context;

    public SinglePermissionValidator(Context context) {
        this.context = context;
    }

    public final boolean isGranted(String permission) {
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
