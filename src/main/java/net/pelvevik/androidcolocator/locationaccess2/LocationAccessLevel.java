/*
 * Three location access levels that LocationAccessResolver returns, from full access down to none.
 */
package net.pelvevik.androidcolocator.locationaccess2;

public enum LocationAccessLevel {
    FOREGROUND_AND_BACKGROUND,
    FOREGROUND,
    NONE
}
