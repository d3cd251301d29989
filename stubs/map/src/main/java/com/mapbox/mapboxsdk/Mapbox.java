// Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK for Android >= 7, not served): keeps the access token only.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox(accessToken);
        }
        return instance;
    }

    public static synchronized boolean hasInstance() {
        return instance != null;
    }

    public static String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }
}
