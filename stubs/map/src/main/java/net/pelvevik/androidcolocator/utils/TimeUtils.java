// Stand-in for the proximity SDK's clock (vendor repo, not served): the device clock in milliseconds
// (the SDK corrects it with the server's offset; no offset is known here).
package net.pelvevik.androidcolocator.utils;

import android.content.Context;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now(Context context) {
        return System.currentTimeMillis();
    }

    public static long getTime(Context context) {
        return now(context);
    }

    public static long getCurrentTime(Context context) {
        return now(context);
    }

    public static long getTimestamp(Context context) {
        return now(context);
    }
}
