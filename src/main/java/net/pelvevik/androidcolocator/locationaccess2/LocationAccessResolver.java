/*
 * Works out how much location access the app holds. resolveAccess asks AndroidVersionResolver for
 * the tier. Below Android 10 it checks only the foreground grant. From Android 10 on it checks the
 * foreground and background validators separately. No result is stored, so each call reads the
 * current grants again.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAccessResolver {
    private final AndroidVersionResolver androidVersionResolver;
    private final BackgroundLocationValidator backgroundValidator;
    private final ForegroundLocationValidator foregroundValidator;

    public LocationAccessResolver(AndroidVersionResolver locationAndroidVersionResolver, BackgroundLocationValidator backgroundLocationAccessValidator, ForegroundLocationValidator foregroundLocationAccessValidator) {
        Intrinsics.checkNotNullParameter(locationAndroidVersionResolver, "locationAndroidVersionResolver");
        Intrinsics.checkNotNullParameter(backgroundLocationAccessValidator, "backgroundLocationAccessValidator");
        Intrinsics.checkNotNullParameter(foregroundLocationAccessValidator, "foregroundLocationAccessValidator");
        this.androidVersionResolver = locationAndroidVersionResolver;
        this.backgroundValidator = backgroundLocationAccessValidator;
        this.foregroundValidator = foregroundLocationAccessValidator;
    }

    /**
     * Both validators are queried before the choice is made. Foreground plus background gives
     * FOREGROUND_AND_BACKGROUND, and foreground alone gives FOREGROUND. Background without
     * foreground still gives NONE, so no level above NONE is returned without the foreground
     * grant.
     */
    private final LocationAccessLevel resolveWithBackground() {
        boolean foregroundLocationGranted = this.foregroundValidator.isForegroundLocationGranted();
        boolean backgroundLocationGranted = this.backgroundValidator.isBackgroundLocationGranted();
        return (foregroundLocationGranted && backgroundLocationGranted) ? LocationAccessLevel.FOREGROUND_AND_BACKGROUND : foregroundLocationGranted ? LocationAccessLevel.FOREGROUND : LocationAccessLevel.NONE;
    }

    // Below Android 10 a foreground location grant also covers background access.
    private final LocationAccessLevel resolveForegroundOnly() {
        return this.foregroundValidator.isForegroundLocationGranted() ? LocationAccessLevel.FOREGROUND_AND_BACKGROUND : LocationAccessLevel.NONE;
    }

    public final LocationAccessLevel resolveAccess() {
        // Only UNDER_ANDROID_10 takes the foreground-only path; ANDROID_10 and ANDROID_11_AND_OVER
        // both use the separate background check.
        return this.androidVersionResolver.resolveTier() == AndroidVersionTier.UNDER_ANDROID_10 ? resolveForegroundOnly() : resolveWithBackground();
    }
}
