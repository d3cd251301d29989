/*
 * Hands out lazily built API clients and OkHttp clients, one of each per Configuration, held in
 * static maps that compare keys with Configuration's equals and hashCode; this class never removes
 * an entry. getApiInstance resolves the global configuration and delegates to getApiInstanceFor.
 * Building a CachedApiClient builds a RemoteDataSource, which in turn asks getHttpClientFor for
 * its OkHttpClient. Disk caches are shared separately, one per cache directory.
 */
package io.pellatro.mapwizesdk.api;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.pellatro.PellatroApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ApiProvider {
    private static Map<Configuration, CachedApiClient> apiInstances = new HashMap<>();
    private static Map<Configuration, OkHttpClient> httpClients = new HashMap<>();
    private static Map<File, Cache> caches = new HashMap<>();

    public static PellatroApi getApiInstance() {
        // Throws IllegalStateException until a global Configuration instance exists.
        if (Configuration.getInstance() == null) {
            throw new IllegalStateException("Please call PellatroConfiguration#start method before accessing to the Api");
        }

        return getApiInstanceFor(Configuration.getInstance());
    }

    public static PellatroApi getApiInstanceFor(Configuration configuration) {
        // Repeat calls return the stored client, so every caller with an equal Configuration
        // shares one CachedApiClient and its local database.
        if (apiInstances.containsKey(configuration)) {
            return apiInstances.get(configuration);
        }

        CachedApiClient api = new CachedApiClient(configuration);
        apiInstances.put(configuration, api);
        return api;
    }

    public static OkHttpClient getHttpClientFor(Configuration configuration) {
        if (httpClients.containsKey(configuration)) {
            return httpClients.get(configuration);
        }

        // Cookies are stored in the SharedPreferences of the configuration's Context, so they
        // outlive this client object.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(configuration.getContext()));

        // Clients whose Contexts share a cache directory share one Cache instance.
        File cacheDir = configuration.getContext().getCacheDir();
        Cache cache = caches.get(cacheDir);
        // Only the first configuration that uses a given directory sets the cache size; later ones
        // reuse that Cache, and their getCacheSize value is ignored.
        if (cache == null) {
            cache = new Cache(cacheDir, configuration.getCacheSize());
            caches.put(cacheDir, cache);
        }

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .cache(cache)
                .addInterceptor(new NetworkCacheInterceptor(configuration.getContext()))
                .build();

        httpClients.put(configuration, httpClient);
        return httpClient;
    }

}
