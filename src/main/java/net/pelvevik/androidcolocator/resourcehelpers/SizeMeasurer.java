/*
 * Hides pixel measurement: dimension lookup by ID, a maximum width, and value-to-pixel conversion.
 */
package net.pelvevik.androidcolocator.resourcehelpers;

public interface SizeMeasurer {
    int getDimensionPixels(int resId);

    int getMaxWidth();

    int toPixels(float value);
}
