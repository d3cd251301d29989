package io.pellatro.mapwizesdk.api;

class RemoteDataSource {

    private net.pelvevik.androidcolocator.di.a configuration;
    private net.pelvevik.androidcolocator.ql.o httpClient;
    private String scheme;
    private String host;
    private String pathPrefix;

    static {
        net.pelvevik.androidcolocator.ql.n.g("application/json; charset=utf-8");
    }

    RemoteDataSource(net.pelvevik.androidcolocator.di.a configuration) {
        this.configuration = configuration;

        httpClient = ApiProvider.getHttpClientFor(configuration);

        // Each non-empty string from apiUrl.n() is prepended, so "api" then "x" yields
        // "x/api/v1/"; empty strings are skipped.
        net.pelvevik.androidcolocator.ql.m apiUrl = net.pelvevik.androidcolocator.ql.m.m(configuration.f());
        this.host = apiUrl.t();
        this.scheme = apiUrl.i();
        this.pathPrefix = "v1/";
        for (String segment: apiUrl.n()) {
            if (segment.length() > 0) {
                pathPrefix = segment + "/" + pathPrefix;
            }
        }
    }

    void fetchVenues(QueryFilter filter, boolean useCache, net.pelvevik.androidcolocator.ci.g<VenueList> callback) {
        net.pelvevik.androidcolocator.ql.m.a urlBuilder = new net.pelvevik.androidcolocator.ql.m.a()
                .t(host)
                .j(scheme)
                .c(pathPrefix + "sdk/venues")
                .e("api_key", configuration.a());

        filter.applyTo(urlBuilder);

        // This request always asks for revalidation with max-age=0, whatever useCache says;
        // useCache still reaches ResponseCallback.
        net.pelvevik.androidcolocator.ql.p request = new net.pelvevik.androidcolocator.ql.p.a()
                .m(urlBuilder.f())
                .a("Cache-Control", "max-age=0")
                .b();

        httpClient.c(request).M(new ResponseCallback<VenueList>(callback, VenueContentParser::parseVenueList, useCache));
    }


    /**
     * floor must be non-null; it is sent via Double.toString, so floor 2.0 becomes "floor=2.0".
     */
    void fetchVenueContent(String id, String universeId, Double floor, boolean useCache, net.pelvevik.androidcolocator.ci.g<VenueContent> callback) {

        net.pelvevik.androidcolocator.ql.m.a urlBuilder = new net.pelvevik.androidcolocator.ql.m.a()
                .t(host)
                .j(scheme)
                .c(pathPrefix + "sdk/venues/" + id + "/content")
                .e("api_key", configuration.a())
                .e("floor", floor.toString())
                .e("universeId", universeId);

        net.pelvevik.androidcolocator.ql.p.a requestBuilder = new net.pelvevik.androidcolocator.ql.p.a()
                .m(urlBuilder.f());

        // max-age=0 makes the HTTP cache revalidate with the server instead of serving a stored
        // copy; with useCache, the client's normal cache rules apply.
        if (!useCache) {
            requestBuilder.a("Cache-Control", "max-age=0");
        }
        net.pelvevik.androidcolocator.ql.p request = requestBuilder.b();
        httpClient.c(request).M(new ResponseCallback<VenueContent>(callback, VenueContentParser::parseVenueContent, useCache));
    }

    void fetchVenue(String id, boolean useCache, net.pelvevik.androidcolocator.ci.g<VenueMetadata> callback) {

        net.pelvevik.androidcolocator.ql.m.a urlBuilder = new net.pelvevik.androidcolocator.ql.m.a()
                .t(host)
                .j(scheme)
                .c(pathPrefix + "sdk/venues/" + id)
                .e("api_key", configuration.a());

        net.pelvevik.androidcolocator.ql.p.a requestBuilder = new net.pelvevik.androidcolocator.ql.p.a()
                .m(urlBuilder.f());
        if (!useCache) {
            requestBuilder.a("Cache-Control", "max-age=0");
        }

        net.pelvevik.androidcolocator.ql.p request = requestBuilder.b();
        httpClient.c(request).M(new ResponseCallback<VenueMetadata>(callback, VenueContentParser::parseVenueMetadata, useCache));
    }
}
