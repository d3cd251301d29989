/*
 * Reports whether background location is granted by asking the injected SinglePermissionValidator
 * about one permission.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.permissions.SinglePermissionValidator;

public final class BackgroundLocationValidator {
    private final SinglePermissionValidator singleValidator;

    public BackgroundLocationValidator(SinglePermissionValidator singlePermissionValidator) {
        Intrinsics.checkNotNullParameter(singlePermissionValidator, "singlePermissionValidator");
        this.singleValidator = singlePermissionValidator;
    }

    public final boolean isBackgroundLocationGranted() {
        // Only ACCESS_BACKGROUND_LOCATION is checked here; the foreground permissions are checked
        // by ForegroundLocationValidator.
        return singleValidator.isGranted("android.permission.ACCESS_BACKGROUND_LOCATION");
    }
}
