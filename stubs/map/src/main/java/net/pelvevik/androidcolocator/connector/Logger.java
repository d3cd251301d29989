// Stand-in for the proximity SDK's logger and URI helpers (vendor repo, not served).
package net.pelvevik.androidcolocator.connector;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import net.pelvevik.androidcolocator.utils.LogLevel;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.UUID;

public final class Logger {
    private Logger() {
    }

    public static void log(LogLevel level, String tag, String message) {
        Log.println(level.priority, tag, message);
    }

    public static void logError(LogLevel level, String tag, String message, Throwable throwable) {
        Log.println(level.priority, tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void logException(LogLevel level, String tag, String message, Exception exception) {
        logError(level, tag, message, exception);
    }

    /** The socket address: the server URI with the device id as a query parameter when there is one. */
    public static URI buildUri(Uri url, UUID deviceId, Context context) throws URISyntaxException {
        if (url == null || url.getHost() == null) {
            throw new URISyntaxException(String.valueOf(url), "The server URI has no host");
        }
        Uri.Builder builder = url.buildUpon();
        if (deviceId != null) {
            builder.appendQueryParameter("deviceId", deviceId.toString());
        }
        return new URI(builder.build().toString());
    }

    public static String formatConnectionUri(Uri url, UUID deviceId, Context context) throws URISyntaxException {
        return buildUri(url, deviceId, context).toString();
    }

    /** The channel width in MHz for a ScanResult.CHANNEL_WIDTH_* constant. */
    public static int toChannelWidth(int channelWidth) {
        switch (channelWidth) {
            case 0: return 20;
            case 1: return 40;
            case 2: return 80;
            case 3: return 160;
            case 4: return 8080;
            default: return 0;
        }
    }
}
