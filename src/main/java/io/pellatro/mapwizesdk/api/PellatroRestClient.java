/*
 * Implements the remote API over HTTP with OkHttp: each method builds a URL from the scheme, host,
 * port and path prefix taken once from the configured base URL, adds the api_key query parameter,
 * and enqueues an asynchronous GET or POST. Results reach a ResultCallback, usually through a
 * CallbackAdapter paired with the JsonMapper parser for that response type, while reportIssue uses
 * its own Callback. Several methods reject empty ids by calling onError before any request is
 * made. Because enqueue is asynchronous, network results arrive later on OkHttp's worker threads
 * rather than on the caller's thread.
 */
package io.pellatro.mapwizesdk.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.api.ApiException;
import net.pelvevik.androidcolocator.pellatro.Issue;
import net.pelvevik.androidcolocator.pellatro.PellatroApi;
import net.pelvevik.androidcolocator.pellatro.PellatroEntity;
import net.pelvevik.androidcolocator.pellatro.PellatroListener;
import net.pelvevik.androidcolocator.pellatro.PellatroProvider;
import net.pelvevik.androidcolocator.pellatro.PlaceDetails;
import net.pelvevik.androidcolocator.pellatro.ResultCallback;
import net.pelvevik.androidcolocator.pellatro.ResultFlag;
import net.pelvevik.androidcolocator.config.Configuration;

import org.json.JSONException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class PellatroRestClient implements PellatroApi {

    /**
     * Path prefix ending in "v1/", built once in the constructor and prepended to every endpoint
     * path.
     */
    private String basePath;
    private String scheme;
    private String host;
    private int port;
    private OkHttpClient client;
    /**
     * Media type shared by the search and directions POST bodies; it carries the UTF-8 charset.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * Kept for the api key, which newUrlBuilder reads on every request.
     */
    private Configuration config;

    PellatroRestClient(Configuration config) {
        this.config = config;

        // The HTTP client for this configuration comes from ApiProvider and is not built here.
        client = ApiProvider.getHttpClientFor(config);

        // HttpUrl.get throws IllegalArgumentException when the base URL does not parse, so a bad
        // configuration fails construction.
        HttpUrl apiUrl = HttpUrl.get(config.getBaseUrl());
        scheme = apiUrl.scheme();
        host = apiUrl.host();
        port = apiUrl.port();

        basePath = "";
        // Prefix the API version with the base URL's own path segments
        for (String pathSegment : apiUrl.pathSegments()) {
            // Empty segments are skipped, so a base path of /api/ (segments "api" and "") gives
            // "api/" and then basePath "api/v1/"; a bare host gives just "v1/".
            if (pathSegment.length() > 0) {
                basePath = basePath + pathSegment + "/";
            }
        }
        basePath = basePath + "v1/";
    }

    /**
     * Returns a fresh builder on each call so path segments from one request never carry into
     * another; callers add the endpoint path themselves.
     */
    private HttpUrl.Builder newUrlBuilder() {
        return new HttpUrl.Builder()
            .scheme(scheme)
            .host(host)
            .port(port)
            .addQueryParameter("api_key", config.getApiKey());
    }

    @Override
    public void getPlaceDetails(String id, ResultCallback<PlaceDetails> callback) {
        // The check runs before a URL is built, so an empty id never produces a request and
        // onError is called synchronously on the caller's thread.
        if (id.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        // addPathSegments splits the joined string on slashes, so basePath "api/v1/" with id "p1"
        // becomes the path /api/v1/places/p1/details.
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "places/" + id + "/details");
        Request request = new Request.Builder().url(urlBuilder.build()).build();

        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parsePlaceDetails));
    }

    @Override
    public void getUniverse(String venueId, ResultCallback<Universe> callback) {
        // The venueId is inserted without an emptiness check, unlike the place and floor lookups.
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "universes/" + venueId);
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parseUniverse));
    }

    @Override
    public void getCategory(String categoryId, ResultCallback<VenueDetails> callback) {
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "venues/" + categoryId + "/details");
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parseVenueDetails));
    }

    @Override
    public void reportIssue(Issue issue, PellatroListener listener) {
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "issues");

        String jsonData = null;
        try {
            jsonData = JsonMapper.issueToJson(issue).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the other POSTs, this body uses plain application/json without the charset
        // parameter.
        RequestBody body = RequestBody.create(MediaType.get("application/json"), jsonData);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body)
                .build();

        // Uses its own callback rather than CallbackAdapter because the listener has three
        // outcomes. When response.isSuccessful() is true the body is parsed as an Issue for onIssue;
        // otherwise it becomes an ApiError for onItem. JSON errors and the IOException path both
        // reach onError.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // body().string() reads and closes the body stream, so the body can be
                        // read only once per response.
                        Issue issue = JsonMapper.parseIssue(response.body().string());
                        listener.onIssue(issue);
                    } else {
                        ApiError error = JsonMapper.parseError(response.body().string());
                        listener.onItem(error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError(e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Connection problems, timeouts and cancellation arrive here and never at
                // onResponse.
                listener.onError(e);
            }
        });
    }

    @Override
    public void searchEntities(SearchQuery query, ResultCallback<List<PellatroEntity>> callback) {
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "search");
        // The query is sent as a JSON POST body rather than as URL parameters.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, query.toJson().toString());
        Request request = new Request.Builder().url(urlBuilder.build()).post(body).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parseSearchResults));
    }

    @Override
    public void getVenues(ResultCallback<VenueGroup> callback) {
        // Venue groups come from the current user's endpoint "users/me", so no id is needed.
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "users/me");
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parseVenueGroup));
    }

    @Override
    public void getRoute(PellatroProvider from, PellatroProvider to, DirectionMode mode, ResultCallback<Direction> callback) {
        // The request carries one origin and a list of destinations; here the list always holds
        // exactly one waypoint, the destination.
        DirectionRequest request = new DirectionRequest();
        // getApi on each provider supplies the Waypoint that is sent to the server.
        request.setFrom(from.getApi());
        Waypoint toLoc = to.getApi();

        List<Waypoint> toList = new ArrayList<>();
        toList.add(toLoc);
        request.setTo(toList);

        request.setDirectionMode(mode);

        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "directions");
        RequestBody body = null;

        try {
            // On a JSONException the callback receives an ApiException with code 400 and no HTTP
            // call is made.
            body = RequestBody.create(JSON_MEDIA_TYPE, JsonMapper.directionRequestToJson(request).toString());
        } catch (JSONException e) {
            callback.onError(new ApiException(400, "Serialization error"));
            return;
        }

        Request apiRequest = new Request.Builder().url(urlBuilder.build()).post(body).build();
        client.newCall(apiRequest).enqueue(new CallbackAdapter<>(callback, JsonMapper::parseDirection));
    }

    @Override
    public void getPlaceWithName(String name, Venue venue, ResultCallback<Place> callback) {
        if (name.length() == 0) {
            callback.onError(new IllegalArgumentException("Name should not be empty"));
            return;
        }

        // Finds the place through a name-and-venue search instead of a direct lookup; only the
        // first match is returned, and an empty result becomes ApiException 404.
        QueryFilter filter = new QueryFilter.Builder().setName(name).setVenueId(venue.getId()).build();
        this.searchPlaces(filter, new ResultCallback<List<Place>>() {
            @Override
            public void onSuccess(List<Place> places) {
                if (places.size() > 0) {
                    callback.onSuccess(places.get(0));
                } else {
                    callback.onError(new ApiException(404, "Object not found"));
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors from the search pass through unchanged.
                callback.onError(t);
            }
        });
    }

    @Override
    public void getPlace(String id, ResultCallback<Place> callback) {
        if (id.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "places/" + id);
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parsePlace));
    }

    @Override
    public void getPlacesByVenue(String venueId, ResultCallback<List<Place>> callback) {
        // Same empty-id rule as getPlace; the id goes into the placeLists path.
        if (venueId.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "placeLists/" + venueId + "/places");
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parsePlaces));
    }

    @Override
    public void getPlacesByFloor(String floorId, ResultCallback<List<Place>> callback) {
        if (floorId.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "venues/" + floorId + "/mainFroms");
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parsePlaces));
    }

    @Override
    public void getFloors(String venueId, ResultCallback<List<PellatroEntity>> callback) {
        if (venueId.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "venues/" + venueId + "/mainSearches");
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parseEntities));
    }

    @Override
    public void checkAuthentication(ResultCallback<ResultFlag> callback) {
        // Authentication is checked by fetching "sdk/config" with the api key, and
        // JsonMapper.parseConfig turns the reply into a ResultFlag.
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "sdk/config");
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parseConfig));
    }

    @Override
    public void getVenue(String venueId, ResultCallback<Venue> callback) {
        // As in getUniverse, the venueId is not checked for emptiness before the request.
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "venues/" + venueId);
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parseVenue));
    }


    /**
     * Every non-null filter field becomes a query parameter through QueryFilter.addParams; a
     * filter with venueId "v1" and name "Lobby" gives parameters api_key, venueId and name, in
     * that order.
     */
    public void searchPlaces(QueryFilter filter, ResultCallback<List<Place>> callback) {
        HttpUrl.Builder urlBuilder = newUrlBuilder().addPathSegments(basePath + "places");
        // addParams adds to the same builder it returns.
        urlBuilder = filter.addParams(urlBuilder);
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        client.newCall(request).enqueue(new CallbackAdapter<>(callback, JsonMapper::parsePlaces));
    }

}
