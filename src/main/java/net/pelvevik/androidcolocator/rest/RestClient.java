package net.pelvevik.androidcolocator.rest;

import android.content.Context;

/**
 * Keeps the application context for REST clients that are built outside the component.
 */
public final class RestClient {
    private static Context appContext;

    private RestClient() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
