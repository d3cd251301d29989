/*
 * Reports whether foreground location is granted by passing fine and coarse location together to
 * the injected MultiplePermissionsValidator.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.permissions.MultiplePermissionsValidator;

public final class ForegroundLocationValidator {
    private final MultiplePermissionsValidator multipleValidator;

    public ForegroundLocationValidator(MultiplePermissionsValidator multiplePermissionsValidator) {
        Intrinsics.checkNotNullParameter(multiplePermissionsValidator, "multiplePermissionsValidator");
        this.multipleValidator = multiplePermissionsValidator;
    }

    public final boolean isForegroundLocationGranted() {
        // Both permission names go in one list, so the answer comes from a single areGranted call.
        return multipleValidator.areGranted(CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}));
    }
}
