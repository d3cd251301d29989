package io.pellatro.mapwizesdk.api;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.HashMap;
import java.util.Map;

public class ApiProvider {
    /**
     * One instance per configuration, keyed by the configuration's equals and hashCode; a later
     * call with an equal configuration reuses the first instance.
     */
    private static Map<net.pelvevik.androidcolocator.di.a, CachedApiClient> apiInstances = new HashMap<>();
    private static Map<net.pelvevik.androidcolocator.di.a, net.pelvevik.androidcolocator.ql.o> httpClients = new HashMap<>();

    public static net.pelvevik.androidcolocator.ci.i getApiInstance() {
        // Fails fast with IllegalStateException when no current configuration exists.
        if (net.pelvevik.androidcolocator.di.a.d() == null) {
            throw new IllegalStateException("Please call PellatroConfiguration#start method before accessing to the Api");
        }

        return getApiInstanceFor(net.pelvevik.androidcolocator.di.a.d());
    }

    public static net.pelvevik.androidcolocator.ci.i getApiInstanceFor(net.pelvevik.androidcolocator.di.a configuration) {
        if (apiInstances.containsKey(configuration)) {
            return apiInstances.get(configuration);
        }

        CachedApiClient api = new CachedApiClient(configuration);
        apiInstances.put(configuration, api);
        return api;
    }

    public static net.pelvevik.androidcolocator.ql.o getHttpClientFor(net.pelvevik.androidcolocator.di.a configuration) {
        if (httpClients.containsKey(configuration)) {
            return httpClients.get(configuration);
        }

        // Cookies are persisted in the SharedPreferences of the configuration's Context, so they
        // survive restarts. Cache files go under that Context's cache directory.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(configuration.c()));

        net.pelvevik.androidcolocator.ql.o httpClient = new net.pelvevik.androidcolocator.ql.o.a()
                .i(cookieJar)
                .e(new okhttp3.b(configuration.c().getCacheDir(), configuration.b()))
                .a(new NetworkCacheInterceptor(configuration.c()))
                .d();

        httpClients.put(configuration, httpClient);
        return httpClient;
    }

}
