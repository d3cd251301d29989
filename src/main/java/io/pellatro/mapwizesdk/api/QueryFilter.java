/*
 * Carries optional place-search criteria and renders them in two ways: as URL query parameters for
 * the REST search, and as a SQL-style WHERE clause that uses only the columns a caller names.
 * Instances cannot change once built through the nested Builder, which leaves unset fields null
 * and starts venueIds as an empty list. Both renderers skip null fields, so an empty builder adds
 * nothing to a URL and leaves a query unchanged.
 */
package io.pellatro.mapwizesdk.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryFilter {
    private final String venueId;
    /**
     * Assigned by reference from the builder, so later changes to the list passed to setVenueIds
     * are still seen by this filter.
     */
    private final List<String> venueIds;
    private final String universeId;
    private final Boolean isVisible;
    private final String alias;
    private final String name;
    private final Double floor;
    private final String organizationId;
    /**
     * The four coordinate bounds are emitted only by addParams; buildWhereClause ignores them.
     */
    private final Double latitudeMin;
    private final Double latitudeMax;
    private final Double longitudeMin;
    private final Double longitudeMax;

    private QueryFilter(Builder builder) {
        venueId = builder.venueId;
        venueIds = builder.venueIds;
        universeId = builder.universeId;
        isVisible = builder.isVisible;
        alias = builder.alias;
        name = builder.name;
        floor = builder.floor;
        organizationId = builder.organizationId;
        latitudeMin = builder.latitudeMin;
        latitudeMax = builder.latitudeMax;
        longitudeMin = builder.longitudeMin;
        longitudeMax = builder.longitudeMax;
    }

    // Appends a WHERE clause made of the set values whose columns are listed in filters
    String buildWhereClause(String query, String[] filters) {
        StringBuilder sb;

        List<String> mFilters = Arrays.asList(filters);
        // Tracks whether any clause was written, so that "AND " goes only between clauses and the
        // WHERE keyword is dropped when nothing matched.
        boolean isEmpty = true;
        String where = " WHERE ";
        // Each scalar field needs both a non-null value and its column name in filters; venueId
        // "v1" with filters {"venueId"} appends venueId = "v1" after WHERE.
        if (venueId != null && mFilters.contains("venueId")) {
            where += "venueId = \"" + escapeQuotes(venueId, '"') + "\" ";
            isEmpty = false;
        }

        // Unlike the scalar fields, the venueIds list is not gated by filters and is used whenever
        // it is non-empty.
        if (venueIds != null && venueIds.size() > 0) {
            if (!isEmpty) {
                where += "AND ";
            }
            sb = new StringBuilder();
            sb.append(" IN (");
            // Builds a quoted, comma-separated list: venueIds a and b give venueId IN ('a','b'),
            // with single quotes doubled inside each id.
            for (int i = 0; i < venueIds.size(); i++) {
                sb.append("'").append(escapeQuotes(venueIds.get(i), '\'')).append("'");
                if (i != venueIds.size() - 1) {
                    sb.append(',');
                }
            }
            sb.append(')');
            where += "venueId" + sb.toString();
            isEmpty = false;
        }

        if (universeId != null && mFilters.contains("universeId")) {
            if (!isEmpty) {
                where += "AND ";
            }
            where += "universeId = \"" + escapeQuotes(universeId, '"') + "\" ";
            isEmpty = false;
        }

        // Boolean and floor values are concatenated directly, so true and 2.0 become "true" and
        // "2.0" inside double quotes.
        if (isVisible != null && mFilters.contains("isVisible")) {
            if (!isEmpty) {
                where += "AND ";
            }
            where += "isVisible = \"" + isVisible + "\" ";
            isEmpty = false;
        }

        if (alias != null && mFilters.contains("alias")) {
            if (!isEmpty) {
                where += "AND ";
            }
            where += "alias = \"" + escapeQuotes(alias, '"') + "\" ";
            isEmpty = false;
        }

        if (name != null && mFilters.contains("name")) {
            if (!isEmpty) {
                where += "AND ";
            }
            where += "name = \"" + escapeQuotes(name, '"') + "\" ";
            isEmpty = false;
        }

        if (floor != null && mFilters.contains("floor")) {
            if (!isEmpty) {
                where += "AND ";
            }
            where += "floor = \"" + floor + "\" ";
            isEmpty = false;
        }

        if (organizationId != null && mFilters.contains("organizationId")) {
            if (!isEmpty) {
                where += "AND ";
            }
            where += "organizationId = \"" + escapeQuotes(organizationId, '"') + "\" ";
            isEmpty = false;
        }

        // The original query is returned untouched when no clause applied; for example "SELECT *
        // FROM places" with name "Hall" and filters {"name"} becomes SELECT * FROM places WHERE
        // name = "Hall" followed by a space.
        if (!isEmpty) {
            query = query + where;
        }

        return query;
    }

    /**
     * Adds every non-null field as its own query parameter and ignores any filter list; OkHttp
     * encodes the values, so no quote escaping is done here.
     */
    okhttp3.HttpUrl.Builder addParams(okhttp3.HttpUrl.Builder urlBuilder) {
        if (venueId != null) {
            urlBuilder.addQueryParameter("venueId", venueId);
        }
        if (venueIds != null && venueIds.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // The ids are joined with commas into one venueIds parameter, so ["a","b"] is sent as
            // venueIds=a,b before encoding.
            for (int i = 0; i < venueIds.size(); i++) {
                sb.append(venueIds.get(i));
                if (i != venueIds.size() - 1) {
                    sb.append(',');
                }
            }
            urlBuilder.addQueryParameter("venueIds", sb.toString());
        }
        if (universeId != null) {
            urlBuilder.addQueryParameter("universeId", universeId);
        }
        if (isVisible != null) {
            urlBuilder.addQueryParameter("isVisible", toBooleanString(isVisible));
        }
        if (alias != null) {
            urlBuilder.addQueryParameter("alias", alias);
        }
        if (name != null) {
            urlBuilder.addQueryParameter("name", name);
        }
        if (floor != null) {
            urlBuilder.addQueryParameter("floor", floor.toString());
        }
        if (organizationId != null) {
            urlBuilder.addQueryParameter("organizationId", organizationId);
        }
        if (latitudeMin != null) {
            urlBuilder.addQueryParameter("latitudeMin", latitudeMin.toString());
        }
        if (latitudeMax != null) {
            urlBuilder.addQueryParameter("latitudeMax", latitudeMax.toString());
        }
        if (longitudeMin != null) {
            urlBuilder.addQueryParameter("longitudeMin", longitudeMin.toString());
        }
        if (longitudeMax != null) {
            urlBuilder.addQueryParameter("longitudeMax", longitudeMax.toString());
        }
        return urlBuilder;
    }

    /**
     * Only name, organizationId, venueId and venueIds have setters, so the other fields of a built
     * filter stay null.
     */
    public static class Builder {
        private String venueId;
        private String universeId;
        private Boolean isVisible;
        private String alias;
        private String name;
        private Double floor;
        private String organizationId;
        private Double latitudeMin;
        private Double latitudeMax;
        private Double longitudeMin;
        private Double longitudeMax;

        /**
         * Starts empty rather than null, so an untouched builder yields a list that both renderers
         * skip.
         */
        private List<String> venueIds = new ArrayList<>();

        public QueryFilter build() {
            return new QueryFilter(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setOrganizationId(String orgaId) {
            this.organizationId = orgaId;
            return this;
        }

        public Builder setVenueId(String venueId) {
            this.venueId = venueId;
            return this;
        }

        public Builder setVenueIds(List<String> vId) {
            // Passing null is allowed, because both renderers check venueIds for null before using
            // it.
            this.venueIds = vId;
            return this;
        }
    }

    private String toBooleanString(boolean b) {
        String s;
        if (b) {
            s = "true";
        } else {
            s = "false";
        }
        return s;
    }

    // Doubles the quote character so a value cannot close its SQL literal early
    private static String escapeQuotes(String value, char quote) {
        if (value == null) {
            return null;
        }
        String single = String.valueOf(quote);
        return value.replace(single, single + single);
    }
}
