/*
 * Holds a map position, marker options and a string id for one marker request. Both factories
 * create a random UUID id and replace null MarkerOptions with a default-built one. fromVenue takes
 * the venue's marker coordinate as the position.
 */
package io.pellatro.mapwizesdk.map;

import io.pellatro.mapwizesdk.api.Place;
import io.pellatro.mapwizesdk.api.Position;

import java.util.UUID;

@SuppressWarnings("WeakerAccess")
public class PlaceRequest {

    final private Position place;
    final private MarkerOptions options;
    final private String uuid;

    /**
     * A null uuid is replaced by a fresh random one, so every request has an id.
     */
    PlaceRequest(String uuid, Position place, MarkerOptions options) {
        String id = uuid;
        if (uuid == null) {
            id = generateId();
        }
        this.uuid = id;
        this.place = place;
        this.options = options;
    }

    public static PlaceRequest fromPlace(Position place, MarkerOptions options) {
        String id = PlaceRequest.generateId();
        if (options == null) {
            options = new MarkerOptions.Builder().build();
        }
        return new PlaceRequest(id, place, options);
    }

    /**
     * The venue must not be null, since its marker coordinate is read at once.
     */
    public static PlaceRequest fromVenue(Place venue, MarkerOptions options) {
        String id = PlaceRequest.generateId();
        if (options == null) {
            options = new MarkerOptions.Builder().build();
        }
        return new PlaceRequest(id, venue.getMarkerCoordinate(), options);
    }

    protected static String generateId() {
        return UUID.randomUUID().toString();
    }

    public Position getPlace() {
        return place;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public String getUuid() {
        return uuid;
    }
}
