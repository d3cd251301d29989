/*
 * OkHttp interceptor that, when the device reports no connectivity, rewrites each request to
 * FORCE_CACHE so it is answered from the HTTP cache alone; requests made while online pass through
 * unchanged.
 */
package io.pellatro.mapwizesdk.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class NetworkCacheInterceptor implements Interceptor {

    private Context context;

    NetworkCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // Without connectivity, apply the cache control policy to the request
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // With FORCE_CACHE and no cached copy, OkHttp answers with a 504 instead of going to
            // the network.
            builder.cacheControl(CacheControl.FORCE_CACHE);
        }

        return chain.proceed(builder.build());
    }

}
