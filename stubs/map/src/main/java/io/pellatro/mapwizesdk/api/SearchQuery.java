// Stand-in for the indoor-map SDK's search parameters (vendor repo, not served).
package io.pellatro.mapwizesdk.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchQuery {
    private final String query;
    private final String venueId;
    private final String universeId;
    private final String organizationId;
    private final String[] types;

    private SearchQuery(Builder builder) {
        query = builder.query;
        venueId = builder.venueId;
        universeId = builder.universeId;
        organizationId = builder.organizationId;
        types = builder.types;
    }

    public String getQuery() {
        return query;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getUniverseId() {
        return universeId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String[] getTypes() {
        return types;
    }

    /** The body of a search request; unset values are left out. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("query", query);
            json.putOpt("venueId", venueId);
            json.putOpt("universeId", universeId);
            json.putOpt("organizationId", organizationId);
            JSONArray objectClass = new JSONArray();
            for (String type : types) {
                objectClass.put(type);
            }
            json.put("objectClass", objectClass);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static class Builder {
        private String query;
        private String venueId;
        private String universeId;
        private String organizationId;
        private String[] types = {"place", "placelist", "venue"};

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder venueId(String venueId) {
            this.venueId = venueId;
            return this;
        }

        public Builder universeId(String universeId) {
            this.universeId = universeId;
            return this;
        }

        public Builder organizationId(String organizationId) {
            this.organizationId = organizationId;
            return this;
        }

        public Builder types(String... types) {
            this.types = types;
            return this;
        }

        public SearchQuery build() {
            return new SearchQuery(this);
        }
    }
}
