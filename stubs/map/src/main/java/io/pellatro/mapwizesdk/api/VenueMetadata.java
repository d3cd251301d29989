// Stand-in for io.mapwize.mapwizesdk.api.VenueMetadata, renamed io.pellatro (indoor-map SDK, vendor
// repo, not served): a venue with its universes, floors, direction modes, layer styles and images.
package io.pellatro.mapwizesdk.api;

import net.pelvevik.androidcolocator.pellatro.FloorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VenueMetadata {
    private final Venue venue;
    private final List<Universe> universes;
    private final Map<String, List<FloorInfo>> floorsByUniverse;
    private final Map<String, List<DirectionMode>> directionModes;
    private final Map<String, LayerStyle> styles;
    private final List<EncodedBitmap> images;

    VenueMetadata(Venue venue, List<Universe> universes, Map<String, List<FloorInfo>> floorsByUniverse,
            Map<String, List<DirectionMode>> directionModes, Map<String, LayerStyle> styles, List<EncodedBitmap> images) {
        this.venue = venue;
        this.universes = universes;
        this.floorsByUniverse = floorsByUniverse;
        this.directionModes = directionModes;
        this.styles = styles;
        this.images = images;
    }

    public Venue getVenue() {
        return venue;
    }

    public List<Universe> getUniverses() {
        return universes;
    }

    public List<String> getUniverseIds() {
        List<String> ids = new ArrayList<>();
        for (Universe universe : universes) {
            ids.add(universe.getId());
        }
        return ids;
    }

    public Map<String, List<FloorInfo>> getFloorsByUniverse() {
        return floorsByUniverse;
    }

    public Map<String, List<DirectionMode>> getDirectionModes() {
        return directionModes;
    }

    public Map<String, LayerStyle> getStyles() {
        return styles;
    }

    public List<EncodedBitmap> getImages() {
        return images;
    }
}
