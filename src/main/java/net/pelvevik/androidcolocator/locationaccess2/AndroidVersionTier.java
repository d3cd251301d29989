/*
 * Three API-level tiers that AndroidVersionResolver returns and LocationAccessResolver branches
 * on.
 */
package net.pelvevik.androidcolocator.locationaccess2;

public enum AndroidVersionTier {
    UNDER_ANDROID_10,
    ANDROID_10,
    ANDROID_11_AND_OVER
}
