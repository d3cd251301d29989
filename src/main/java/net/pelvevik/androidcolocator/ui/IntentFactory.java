/*
 * Builds Android intents that hand work to other apps: a geo-URI VIEW intent for a map location or
 * search, and a DIAL intent for a phone number. Callers reach it through the single INSTANCE, and
 * mapIntent$default fills in omitted map arguments before delegating.
 */
package net.pelvevik.androidcolocator.ui;

import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class IntentFactory {
    public static final IntentFactory INSTANCE = new IntentFactory();

    private IntentFactory() {
    }

    /**
     * At least one of latitude, longitude or query must be given, and latitude and longitude must
     * come as a pair. A missing pair is written as "0", so a query alone such as "Oslo" becomes
     * "geo:0,0?q=" plus the encoded query, while 59.9 and 10.7 with no query give "geo:59.9,10.7".
     */
    public final Intent mapIntent(Float latitude, Float longitude, String query, String str2) {
        if (latitude == null && longitude == null && query == null) {
            throw new IllegalArgumentException("All parameters all null!");
        }
        if ((latitude == null && longitude != null) || (latitude != null && longitude == null)) {
            throw new IllegalArgumentException("If you specify latitude you have to specify longitude and vice versa! Lat: " + latitude + ", long: " + longitude);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("geo:");
        sb.append(latitude == null ? "0" : latitude);
        sb.append(',');
        sb.append(longitude == null ? "0" : longitude);
        String uriString = sb.toString();
        if (query != null) {
            // Mask 1 lets urlEncode use its own default for its second argument.
            uriString = uriString + "?q=" + StringUtils.urlEncode$default(query, null, 1, null);
        }
        Uri uri = Uri.parse(uriString);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        return new Intent("android.intent.action.VIEW", uri);
    }

    /**
     * Mask bits 1, 2, 4 and 8 reset latitude, longitude, query and str2 to null. A mask of 7 or 15
     * leaves all three checked values null, so mapIntent throws.
     */
    public static Intent mapIntent$default(IntentFactory intentFactory, Float latitude, Float longitude, String query, String str2, int mask, Object marker) {
        if ((mask & 1) != 0) {
            latitude = null;
        }
        if ((mask & 2) != 0) {
            longitude = null;
        }
        if ((mask & 4) != 0) {
            query = null;
        }
        if ((mask & 8) != 0) {
            str2 = null;
        }
        return intentFactory.mapIntent(latitude, longitude, query, str2);
    }

    public final Intent dialIntent(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        // Surrounding whitespace is trimmed first, so " 12345 " becomes "tel:12345". DIAL opens
        // the dialer with the number filled in and does not place the call.
        Uri uri = Uri.parse(Intrinsics.stringPlus("tel:", StringsKt.trim(number).toString()));
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        return new Intent("android.intent.action.DIAL", uri);
    }
}
