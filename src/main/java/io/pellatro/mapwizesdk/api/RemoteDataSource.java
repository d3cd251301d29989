/*
 * Builds OkHttp requests for the SDK venue endpoints from the configured base URL and api key, and
 * hands each response to a ResponseCallback with the matching VenueContentParser method. The
 * constructor splits the base URL once into scheme, host, port and a path prefix ending in v1/.
 * Every fetch reassembles a URL from those parts and enqueues it asynchronously on the shared
 * client from ApiProvider.
 */
package io.pellatro.mapwizesdk.api;

import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.pellatro.ValueCallback;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

class RemoteDataSource {

    private Configuration configuration;
    private OkHttpClient httpClient;
    private String scheme;
    private String host;
    private int port;
    private String pathPrefix;

    static {
        MediaType.get("application/json; charset=utf-8");
    }

    RemoteDataSource(Configuration configuration) {
        this.configuration = configuration;

        httpClient = ApiProvider.getHttpClientFor(configuration);

        // Each non-empty string from apiUrl.pathSegments() is appended in order, so "api" then "x" yields
        // "api/x/v1/"; empty strings are skipped.
        HttpUrl apiUrl = HttpUrl.get(configuration.getBaseUrl());
        // The field named host holds the URL scheme, and scheme holds the host name. Each builder
        // below passes them back crosswise, so rebuilt URLs keep the base URL's scheme and host.
        this.host = apiUrl.scheme();
        this.scheme = apiUrl.host();
        this.port = apiUrl.port();
        this.pathPrefix = "";
        for (String segment: apiUrl.pathSegments()) {
            if (segment.length() > 0) {
                pathPrefix = pathPrefix + segment + "/";
            }
        }
        // A base URL with no path has only an empty segment, so its prefix ends up as just v1/.
        pathPrefix = pathPrefix + "v1/";
    }

    void fetchVenues(QueryFilter filter, boolean useCache, ValueCallback<VenueList> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme(host)
                .host(scheme)
                .port(port)
                .addPathSegments(pathPrefix + "sdk/venues")
                .addQueryParameter("api_key", configuration.getApiKey());

        filter.addParams(urlBuilder);

        // This request always asks for revalidation with max-age=0, whatever useCache says;
        // useCache only reaches ResponseCallback.
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .addHeader("Cache-Control", "max-age=0")
                .build();

        httpClient.newCall(request).enqueue(new ResponseCallback<VenueList>(callback, VenueContentParser::parseVenueList, useCache));
    }


    void fetchVenueContent(String id, String universeId, Double floor, boolean useCache, ValueCallback<VenueContent> callback) {

        // addPathSegments splits on slashes, so with prefix v1/ this yields the segments v1, sdk,
        // venues, the id and content. floor must be non-null because toString is called on it; for
        // example, 2.0 is sent as floor=2.0.
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme(host)
                .host(scheme)
                .port(port)
                .addPathSegments(pathPrefix + "sdk/venues/" + id + "/content")
                .addQueryParameter("api_key", configuration.getApiKey())
                .addQueryParameter("floor", floor.toString())
                .addQueryParameter("universeId", universeId);

        Request.Builder requestBuilder = new Request.Builder()
                .url(urlBuilder.build());

        // Only a request with useCache false forces revalidation with max-age=0; otherwise OkHttp
        // may serve a fresh cached copy.
        if (!useCache) {
            requestBuilder.addHeader("Cache-Control", "max-age=0");
        }
        Request request = requestBuilder.build();
        httpClient.newCall(request).enqueue(new ResponseCallback<VenueContent>(callback, VenueContentParser::parseVenueContent, useCache));
    }

    void fetchVenue(String id, boolean useCache, ValueCallback<VenueMetadata> callback) {

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme(host)
                .host(scheme)
                .port(port)
                .addPathSegments(pathPrefix + "sdk/venues/" + id)
                .addQueryParameter("api_key", configuration.getApiKey());

        Request.Builder requestBuilder = new Request.Builder()
                .url(urlBuilder.build());
        if (!useCache) {
            requestBuilder.addHeader("Cache-Control", "max-age=0");
        }

        Request request = requestBuilder.build();
        httpClient.newCall(request).enqueue(new ResponseCallback<VenueMetadata>(callback, VenueContentParser::parseVenueMetadata, useCache));
    }
}
