/*
 * Utility functions that turn text into styled or localized text for display. findWordIndices
 * locates each "{image}" placeholder, and replaceImagePlaceholders swaps each one for a drawable
 * span. prependImage and appendImage build a string with one placeholder around the text and reuse
 * that method. localizeDigits sends each digit through localizeNumber, which formats it through a
 * string resource, or with String.valueOf when there are no resources. The $default methods fill
 * in omitted arguments from a bit mask, then call the full method.
 */
package net.pelvevik.androidcolocator.ui;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import net.pelvevik.androidcolocator.util.CrashReporter;

public final class TextFormatter {
    /**
     * Returns the start offsets of non-overlapping, case-sensitive matches of word, in order. The
     * first search starts at 0, and each later one starts one word length past the previous match;
     * the loop ends when indexOf returns -1. Example: "{image} and {image}" with "{image}" (length
     * 7) finds 0, searches from 7 and finds 12, then searches from 19 and stops.
     */
    public static final List<Integer> findWordIndices(CharSequence text, String word) {
        int index;
        ArrayList indices = new ArrayList();
        int i = 0;
        for (int startIndex = 0; startIndex != -1; startIndex = index) {
            index = StringsKt.indexOf(text, word, startIndex + i, false);
            if (index != -1) {
                indices.add(Integer.valueOf(index));
            }
            i = word.length();
        }
        return indices;
    }

    /**
     * Returns text unchanged when context is null. Each digit is localized on its own, so "42" is
     * converted as "4" and "2", not as forty-two. Matches come from the original text, and each
     * one replaces every occurrence of that digit in the running result.
     */
    public static final String localizeDigits(String text, Context context) {
        if (context == null) {
            return text;
        }
        String it = text;
        Iterator iterator = new Regex("[0-9]").findAll(it, 0).iterator();
        while (iterator.hasNext()) {
            MatchResult regexMatch = (MatchResult) iterator.next();
            it = StringsKt.replace(it, regexMatch.getValue(), localizeNumber(Integer.parseInt(regexMatch.getValue()), context), true);
        }
        return it;
    }

    /**
     * Placeholders are paired with icons by position: the first "{image}" gets icons[0], the
     * second gets icons[1], and so on. When the counts differ, the mismatch is logged and the text
     * is returned with every placeholder left as literal text.
     */
    public static final SpannableString replaceImagePlaceholders(CharSequence text, Context context, int[] icons, Integer iconColor) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(icons, "icons");
        SpannableString spannable = new SpannableString(text);
        List indices = findWordIndices(text, "{image}");
        if (indices.size() != icons.length) {
            CrashReporter.instance.logMessage("You provided " + icons.length + " icons, while there are " + indices.size() + " {image} placeholders in the string.");
            return spannable;
        }
        int index = 0;
        for (Object next : indices) {
            int index2 = index;
            index++;
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int index3 = ((Number) next).intValue();
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, icons[index2]);
            if (iconColor != null) {
                // mutate() gives this drawable its own state, so the tint is not shared with other
                // drawables loaded from the same resource.
                drawable = drawable == null ? null : drawable.mutate();
                if (drawable != null) {
                    drawable.setTintList(ViewExtensionsKt.toColorStateList(iconColor));
                }
            }
            if (drawable != null) {
                // ImageSpan draws the drawable inside its bounds, so the bounds are set to its
                // intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // A resource that yields no drawable leaves its placeholder as plain text. ALIGN_CENTER
            // is only passed on API 29 and newer; older versions get the default alignment.
            if (drawable != null) {
                // 7 is the length of the "{image}" placeholder
                spannable.setSpan(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new ImageSpan(drawable, ImageSpan.ALIGN_CENTER) : new ImageSpan(drawable), index3, index3 + 7, 0);
            }
        }
        return spannable;
    }

    /**
     * When bit 4 of mask is set, iconColor becomes null before the full method runs.
     */
    public static SpannableString replaceImagePlaceholders$default(CharSequence text, Context context, int[] icons, Integer iconColor, int mask, Object marker) {
        if ((mask & 4) != 0) {
            iconColor = null;
        }
        return replaceImagePlaceholders(text, context, icons, iconColor);
    }

    /**
     * Builds "{image}" + separator + text with one icon. If text already contains "{image}", there
     * are two placeholders for one icon, so the count check returns the result unstyled.
     */
    public static final SpannableString prependImage(CharSequence text, Context context, int icon, Integer iconColor, String separator) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(separator, "separator");
        return replaceImagePlaceholders("{image}" + separator + text, context, new int[]{icon}, iconColor);
    }

    /**
     * Bit 4 of mask clears iconColor, and bit 8 sets separator to a single space.
     */
    public static SpannableString prependImage$default(CharSequence text, Context context, int icon, Integer iconColor, String separator, int mask, Object marker) {
        if ((mask & 4) != 0) {
            iconColor = null;
        }
        if ((mask & 8) != 0) {
            separator = " ";
        }
        return prependImage(text, context, icon, iconColor, separator);
    }

    /**
     * Puts the placeholder after the text and separator; the same one-placeholder rule as
     * prependImage applies.
     */
    public static final SpannableString appendImage(CharSequence text, Context context, int icon, Integer iconColor, String separator) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(separator, "separator");
        return replaceImagePlaceholders(text + separator + "{image}", context, new int[]{icon}, iconColor);
    }

    public static SpannableString appendImage$default(CharSequence text, Context context, int icon, Integer iconColor, String separator, int mask, Object marker) {
        if ((mask & 4) != 0) {
            iconColor = null;
        }
        if ((mask & 8) != 0) {
            separator = " ";
        }
        return appendImage(text, context, icon, iconColor, separator);
    }

    public static final String localizeNumber(int number, Context context) {
        // A null context gives null resources, so localizeNumberWithResources falls back to plain
        // decimal digits.
        return localizeNumberWithResources(number, context == null ? null : context.getResources());
    }

    public static final String localizeNumberWithResources(int number, Resources resources) {
        if (resources == null) {
            return String.valueOf(number);
        }
        String string = resources.getString(R.string.__number, Integer.valueOf(number));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.__number, this)");
        return string;
    }
}
