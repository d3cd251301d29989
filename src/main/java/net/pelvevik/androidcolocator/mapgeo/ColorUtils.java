/*
 * Darkens a color by removing a truncated fifth of each channel and returns it fully opaque; for
 * example, red 255 becomes 204.
 */
package net.pelvevik.androidcolocator.mapgeo;

import android.graphics.Color;

public class ColorUtils {
    public static int darken(int color) {
        int r = Color.red(color);
        r = Math.max(0, r - (int)(r * 0.2));
        int g = Color.green(color);
        g = Math.max(0, g - (int)(g * 0.2));
        int b = Color.blue(color);
        b = Math.max(0, b - (int)(b * 0.2));
        return Color.rgb(r, g, b);
    }
}
