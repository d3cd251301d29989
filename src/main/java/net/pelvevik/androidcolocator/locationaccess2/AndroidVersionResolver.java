/*
 * Reads the device API level and sorts it into a tier: below 29, exactly 29, or anything higher,
 * such as 30.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import android.os.Build;

public final class AndroidVersionResolver {
    public final AndroidVersionTier resolveTier() {
        int i = Build.VERSION.SDK_INT;
        return i < 29 ? AndroidVersionTier.UNDER_ANDROID_10 : i == 29 ? AndroidVersionTier.ANDROID_10 : AndroidVersionTier.ANDROID_11_AND_OVER;
    }
}
