package io.pellatro.mapwizesdk.api;

import android.content.Context;

import java.io.IOException;

/**
 * Added to every HTTP client that ApiProvider builds; keeps the Context it was given for the check
 * made on each request.
 */
class NetworkCacheInterceptor implements okhttp3.j {

    private Context context;

    NetworkCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public net.pelvevik.androidcolocator.ql.q b(okhttp3.j.a chain) throws IOException {
        net.pelvevik.androidcolocator.ql.p.a builder = chain.j().i();

        // Without connectivity, apply the cache control policy to the request
        if (!net.pelvevik.androidcolocator.gi.d.a(context)) {
            builder.c(net.pelvevik.androidcolocator.ql.b.n);
        }

        return chain.a(builder.b());
    }

}
