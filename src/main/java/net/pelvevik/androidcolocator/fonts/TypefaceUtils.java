package net.pelvevik.androidcolocator.fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a font of res/font by its resource name, caching each one; an unknown or unreadable name
 * gives the default typeface.
 */
public final class TypefaceUtils {
    private static final Map<String, Typeface> cache = new HashMap<>();

    private TypefaceUtils() {
    }

    public static synchronized Typeface getTypeFace(Context context, String fontName) {
        Typeface typeface = cache.get(fontName);
        if (typeface != null) {
            return typeface;
        }
        int id = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
        if (id != 0) {
            try {
                typeface = ResourcesCompat.getFont(context, id);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        cache.put(fontName, typeface);
        return typeface;
    }
}
