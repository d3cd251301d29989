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
     * Builds a geo: URI. Either a query or both coordinates must be given, and a missing
     * coordinate becomes "0". For example, a query alone with no coordinates gives "geo:0,0?q="
     * followed by the encoded query.
     */
    public final Intent mapIntent(Float f, Float f2, String str, String str2) {
        if (f == null && f2 == null && str == null) {
            throw new IllegalArgumentException("All parameters all null!");
        }
        if ((f == null && f2 != null) || (f != null && f2 == null)) {
            throw new IllegalArgumentException("If you specify latitude you have to specify longitude and vice versa! Lat: " + f + ", long: " + f2);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("geo:");
        sb.append(f == null ? "0" : f);
        sb.append(',');
        sb.append(f2 == null ? "0" : f2);
        String sb2 = sb.toString();
        if (str != null) {
            sb2 = sb2 + "?q=" + StringUtils.urlEncode$default(str, null, 1, null);
        }
        Uri parse = Uri.parse(sb2);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        return new Intent("android.intent.action.VIEW", parse);
    }

    /**
     * Each mask bit nulls one argument: 1 is latitude, 2 is longitude, 4 is the query and 8 is
     * str2. For example, mask 3 clears both coordinates.
     */
    public static Intent mapIntent$default(IntentFactory intentFactory, Float f, Float f2, String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            f = null;
        }
        if ((i & 2) != 0) {
            f2 = null;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            str2 = null;
        }
        return intentFactory.mapIntent(f, f2, str, str2);
    }

    public final Intent dialIntent(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        Uri parse = Uri.parse(Intrinsics.stringPlus("tel:", StringsKt.trim(number).toString()));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        // ACTION_DIAL only opens the dialer with the number filled in, so it places no call and
        // needs no call permission.
        return new Intent("android.intent.action.DIAL", parse);
    }
}
