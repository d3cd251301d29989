/*
 * Named group of places, each held as a StringPair; only the name has a getter.
 */
package io.pellatro.mapwizesdk.api;

import java.util.List;

public class VenueGroup {
    private String name;
    private List<StringPair> places;

    VenueGroup(String locale, String name, List<StringPair> places) {
        this.name = name;
        this.places = places;
    }

    public String getName() {
        return name;
    }

}
