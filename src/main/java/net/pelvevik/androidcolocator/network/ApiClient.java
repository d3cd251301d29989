package net.pelvevik.androidcolocator.network;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * The HTTP client, Gson and application context given by DravonoApp.initNetworking, kept for the
 * REST calls made outside the component.
 */
public final class ApiClient {
    private static OkHttpClient httpClient;
    private static Gson gson;
    private static Context appContext;

    private ApiClient() {
    }

    public static void initialize(OkHttpClient okHttpClient, Gson gson, Context context) {
        ApiClient.httpClient = okHttpClient;
        ApiClient.gson = gson;
        ApiClient.appContext = context.getApplicationContext();
    }
}
