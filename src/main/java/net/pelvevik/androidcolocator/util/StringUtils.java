/*
 * Static, stateless helpers for checking varargs for a non-null item, URL encoding, matching
 * emails and turning blank or empty values into null. Others force an http or https scheme, widen
 * a string hash to long and parse a Uri.
 */
package net.pelvevik.androidcolocator.util;

import android.net.Uri;
import android.util.Patterns;

import java.net.URLEncoder;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringUtils {

    public static final boolean anyNotNull(Object... items) {
        Intrinsics.checkNotNullParameter(items, "items");
        boolean found = false;
        Object[] array = items;
        int index = 0;

        // Stops at the first non-null item, and an empty array returns false.
        for(int length = items.length; index < length; ++index) {
            Object item = array[index];
            if (item != null) {
                found = true;
                break;
            }
        }

        return found;
    }

    public static String urlEncode$default(String value, String encoding, int mask, Object marker) {
        // Bit 1 marks encoding as omitted, and it then becomes UTF-8.
        if ((mask & 1) !=0) {
            encoding = "UTF-8";
        }

        return urlEncode(value, encoding);
    }

    public static final String urlEncode(String value, String encoding) {
        try {
            Intrinsics.checkNotNullParameter(value, "<this>");
            Intrinsics.checkNotNullParameter(encoding, "encoding");
            String encoded = URLEncoder.encode(value, encoding);
            Intrinsics.checkNotNullExpressionValue(encoded, "encode(this, encoding)");
            return encoded;
        } catch (Throwable throwable) {
            // URLEncoder.encode throws the checked UnsupportedEncodingException for an unknown
            // encoding name. sneakyThrow rethrows it unchanged even though this method declares no
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public static final boolean isValidEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return Patterns.EMAIL_ADDRESS.matcher((CharSequence)value).matches();
    }

    public static final <T extends CharSequence> T nullIfBlank(T sequence) {
        boolean blank;
        // Null, empty and whitespace-only input all count as blank and yield null. Anything else
        // is returned as the same object.
        if (sequence != null && !StringsKt.isBlank(sequence)) {
            blank = false;
        } else {
            blank = true;
        }

        T result;
        if (blank) {
            result = null;
        } else {
            result = sequence;
        }

        return result;
    }

    public static final <T extends CharSequence> T nullIfEmpty(T sequence) {
        boolean empty;
        // Unlike nullIfBlank, whitespace-only input such as " " is kept, and only null or a length
        // of 0 yields null.
        if (sequence != null && sequence.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        T result;
        if (empty) {
            result = null;
        } else {
            result = sequence;
        }

        return result;
    }

    public static final <T, C extends Collection<? extends T>> C nullIfEmptyCollection(C collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.isEmpty() ? null : collection;
    }

    public static final String ensureHttp(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        return !StringsKt.startsWith(url, "http", false) && !StringsKt.startsWith(url, "https", false) ? Intrinsics.stringPlus("http://", url) : url;
    }

    public static final String ensureHttps(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        if (StringsKt.startsWith(url, "https", false)) {
            return url;
        } else {

            if (StringsKt.startsWith(url, "http", false)) {
                return "https" + url.substring(4);
            }

            return Intrinsics.stringPlus("https://", url);
        }
    }

    public static final long hashAsLong(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // Widens String.hashCode, so the result stays within the int range and equal strings
        // always give the same value.
        return (long)value.hashCode();
    }

    public static final Uri toUri(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Uri uri = Uri.parse(value);
        Intrinsics.checkNotNullExpressionValue(uri, "toUri");
        return uri;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
