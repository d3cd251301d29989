// Stand-in for the indoor-map SDK's configuration (the Mapwize SDK's MapwizeConfiguration, vendor repo,
// not served): api key, REST server, map style and cache settings. start() makes one current.
// Equal configurations (same key, server and style) share one API client and HTTP client.
package net.pelvevik.androidcolocator.config;

import android.content.Context;

import java.util.Objects;

public class Configuration {
    private static Configuration instance;

    private final Context context;
    private final String apiKey;
    private final String baseUrl;
    private final String styleUrl;
    private final long cacheSize;
    private final long refreshInterval;

    private Configuration(Builder builder) {
        context = builder.context;
        apiKey = builder.apiKey;
        baseUrl = builder.baseUrl;
        styleUrl = builder.styleUrl != null ? builder.styleUrl : "https://outdoor.pellatro.io/styles/pellatro/style.json?key=" + builder.apiKey;
        cacheSize = builder.cacheSize;
        refreshInterval = builder.refreshInterval;
    }

    public static synchronized void start(Configuration configuration) {
        instance = configuration;
    }

    public static synchronized Configuration getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    /** HTTP cache size in bytes. */
    public long getCacheSize() {
        return cacheSize;
    }

    /** Milliseconds between two refreshes of the entered venue. */
    public long getRefreshInterval() {
        return refreshInterval;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Configuration)) return false;
        Configuration other = (Configuration) o;
        return Objects.equals(apiKey, other.apiKey) && Objects.equals(baseUrl, other.baseUrl) && Objects.equals(styleUrl, other.styleUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(apiKey, baseUrl, styleUrl);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private String baseUrl = "https://api.pellatro.io/";
        private String styleUrl;
        private long cacheSize = 100L * 1024 * 1024;
        private long refreshInterval = 5 * 60 * 1000L;

        public Builder(Context context, String apiKey) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.apiKey = apiKey;
        }

        public Builder serverUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder styleUrl(String styleUrl) {
            this.styleUrl = styleUrl;
            return this;
        }

        public Builder cacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder refreshInterval(long refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }

        public Configuration build() {
            if (apiKey == null) {
                throw new IllegalArgumentException("An api key is required");
            }
            return new Configuration(this);
        }
    }
}
