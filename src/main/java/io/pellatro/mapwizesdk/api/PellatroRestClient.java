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

/**
 * Every request targets the scheme, host and port parsed from the configured base URL, under
 * basePath, and passes api_key. Results arrive asynchronously through callbacks.
 */
class PellatroRestClient implements PellatroApi {

    private String basePath;
    private String scheme;
    private String host;
    private int port;
    private net.pelvevik.androidcolocator.ql.o client;
    private static final net.pelvevik.androidcolocator.ql.n JSON_MEDIA_TYPE = net.pelvevik.androidcolocator.ql.n.g("application/json; charset=utf-8");
    private Configuration config;

    PellatroRestClient(Configuration config) {
        this.config = config;

        client = ApiProvider.getHttpClientFor(config);

        net.pelvevik.androidcolocator.ql.m apiUrl = net.pelvevik.androidcolocator.ql.m.h(config.getBaseUrl());
        scheme = apiUrl.t();
        host = apiUrl.i();
        port = apiUrl.o();

        basePath = "v1/";
        // Prefix the API version with the base URL's own path segments
        for (String pathSegment : apiUrl.n()) {
            if (pathSegment.length() > 0) {
                basePath = pathSegment + "/" + basePath;
            }
        }
    }

    /**
     * A fresh builder per request, so filter values added for one call never carry over into
     * another.
     */
    private net.pelvevik.androidcolocator.ql.m.a newUrlBuilder() {
        return new net.pelvevik.androidcolocator.ql.m.a()
            .t(scheme)
            .j(host)
            .p(port)
            .e("api_key", config.getApiKey());
    }

    @Override
    public void getPlaceDetails(String id, ResultCallback<PlaceDetails> callback) {
        // An empty id is reported to the callback before any request is made. A null id throws
        // NullPointerException here instead.
        if (id.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "places/" + id + "/details");
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();

        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parsePlaceDetails));
    }

    @Override
    public void getVenue(String venueId, ResultCallback<Universe> callback) {
        // Unlike getPlace, there is no empty check, so an empty venueId ends the path at
        // "universes/".
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "universes/" + venueId);
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parseUniverse));
    }

    @Override
    public void getCategory(String categoryId, ResultCallback<VenueDetails> callback) {
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "venues/" + categoryId + "/details");
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parseVenueDetails));
    }

    @Override
    public void reportIssue(Issue issue, PellatroListener listener) {
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "issues");

        String jsonData = null;
        try {
            jsonData = JsonMapper2.issueToJson(issue).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okhttp3.m body = okhttp3.m.e(net.pelvevik.androidcolocator.ql.n.g("application/json"), jsonData);

        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a()
                .m(urlBuilder.f())
                .h(body)
                .b();

        // Uses its own callback rather than CallbackAdapter because the listener has three
        // outcomes. When response.X0() is true the body is parsed as an Issue for onIssue;
        // otherwise it becomes an ApiError for onItem. JSON errors and the IOException path both
        // reach onError.
        client.c(request).M(new okhttp3.d() {
            @Override
            public void a(okhttp3.c call, net.pelvevik.androidcolocator.ql.q response) throws IOException {
                try {
                    if (response.X0()) {
                        Issue issue = JsonMapper.parseIssue(response.a().M());
                        listener.onIssue(issue);
                    } else {
                        ApiError error = JsonMapper.parseError(response.a().M());
                        listener.onItem(error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError(e);
                }
            }

            @Override
            public void b(okhttp3.c call, IOException e) {
                listener.onError(e);
            }
        });
    }

    @Override
    public void searchEntities(SearchQuery query, ResultCallback<List<PellatroEntity>> callback) {
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "search");
        okhttp3.m body = okhttp3.m.e(JSON_MEDIA_TYPE, query.toJson().toString());
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).h(body).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parseSearchResults));
    }

    @Override
    public void getVenues(ResultCallback<VenueGroup> callback) {
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "users/me");
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parseVenueGroup));
    }

    @Override
    public void getRoute(PellatroProvider from, PellatroProvider to, DirectionMode mode, ResultCallback<Direction> callback) {
        // A single destination is wrapped in a list for the request. Both endpoints come from
        // getApi on their providers.
        DirectionRequest request = new DirectionRequest();
        request.setFrom(from.getApi());
        Waypoint toLoc = to.getApi();

        List<Waypoint> toList = new ArrayList<>();
        toList.add(toLoc);
        request.setTo(toList);

        request.setDirectionMode(mode);

        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "directions");
        okhttp3.m body = null;

        // If serialization fails, the callback gets ApiException 400 and no request is sent.
        try {
            body = okhttp3.m.e(JSON_MEDIA_TYPE, JsonMapper2.directionRequestToJson(request).toString());
        } catch (JSONException e) {
            callback.onError(new ApiException(400, "Serialization error"));
            return;
        }

        net.pelvevik.androidcolocator.ql.p apiRequest = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).h(body).b();
        client.c(apiRequest).M(new CallbackAdapter<>(callback, JsonMapper::parseDirection));
    }

    @Override
    public void updatePlace(String name, Venue venue, ResultCallback<Place2> callback) {
        // Looks the place up through searchPlaces, filtered by name and the venue's id. The first
        // result wins, and an empty result becomes ApiException 404. A null venue id simply adds
        // no venueId value.
        if (name.length() == 0) {
            callback.onError(new IllegalArgumentException("Name should not be empty"));
            return;
        }

        QueryFilter filter = new QueryFilter.Builder().setName(name).setVenueId(venue.getId()).build();
        this.searchPlaces(filter, new ResultCallback<List<Place2>>() {
            @Override
            public void onSuccess(List<Place2> places) {
                if (places.size() > 0) {
                    callback.onSuccess(places.get(0));
                } else {
                    callback.onError(new ApiException(404, "Object not found"));
                }
            }

            @Override
            public void onError(Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void getPlace(String id, ResultCallback<Place2> callback) {
        if (id.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "places/" + id);
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parsePlace));
    }

    @Override
    public void getPlacesByVenue(String venueId, ResultCallback<List<Place2>> callback) {
        if (venueId.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "placeLists/" + venueId + "/places");
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parsePlaces));
    }

    @Override
    public void getPlacesByFloor(String floorId, ResultCallback<List<Place2>> callback) {
        if (floorId.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "venues/" + floorId + "/mainFroms");
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parsePlaces));
    }

    @Override
    public void getFloors(String venueId, ResultCallback<List<PellatroEntity>> callback) {
        if (venueId.length() == 0) {
            callback.onError(new IllegalArgumentException("Id should not be empty"));
            return;
        }

        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "venues/" + venueId + "/mainSearches");
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parseEntities));
    }

    @Override
    public void checkAuthentication(ResultCallback<ResultFlag> callback) {
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "sdk/config");
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parseConfig));
    }

    @Override
    public void getFloorPlan(String venueId, ResultCallback<Venue> callback) {
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "venues/" + venueId);
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parseVenue));
    }


    /**
     * Only non-null filter values are added, so an empty filter adds nothing beyond api_key.
     */
    public void searchPlaces(QueryFilter filter, ResultCallback<List<Place2>> callback) {
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = newUrlBuilder().c(basePath + "places");
        urlBuilder = filter.addParams(urlBuilder);
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a().m(urlBuilder.f()).b();
        client.c(request).M(new CallbackAdapter<>(callback, JsonMapper::parsePlaces));
    }

}
