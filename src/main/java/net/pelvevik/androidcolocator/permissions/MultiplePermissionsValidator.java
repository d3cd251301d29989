package net.pelvevik.androidcolocator.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Tells whether every permission of a group is granted to the app; an empty group counts as granted.
 */
public final class MultiplePermissionsValidator {
    private final Context context;

    public MultiplePermissionsValidator(Context context) {
        this.context = context;
    }

    public final boolean areGranted(List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
