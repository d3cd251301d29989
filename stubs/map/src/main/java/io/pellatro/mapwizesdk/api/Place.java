// Stand-in for io.mapwize.mapwizesdk.api.Place, renamed io.pellatro (indoor-map SDK, vendor repo, not
// served): one place of a venue (a stand, a room), with its outline, marker and style.
package io.pellatro.mapwizesdk.api;

import com.mapbox.geojson.Geometry;

import net.pelvevik.androidcolocator.pellatro.PellatroEntity;
import net.pelvevik.androidcolocator.pellatro.PellatroProvider;
import net.pelvevik.androidcolocator.pellatro.Translation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Place implements PellatroEntity, PellatroProvider {
    private final String id;
    private final String name;
    private final String venueId;
    private final Double floor;
    private final Geometry geometry;
    private final Position markerCoordinate;
    private final List<Translation> translations;
    private final List<Universe> universes;
    private final FeatureStyle style;
    private final boolean clickable;
    private final Double zoom;

    Place(String id, String name, String venueId, Double floor, Geometry geometry, Position markerCoordinate,
            List<Translation> translations, List<Universe> universes, FeatureStyle style, boolean clickable, Double zoom) {
        this.id = id;
        this.name = name;
        this.venueId = venueId;
        this.floor = floor;
        this.geometry = geometry;
        this.markerCoordinate = markerCoordinate;
        this.translations = translations != null ? translations : new ArrayList<>();
        this.universes = universes != null ? universes : new ArrayList<>();
        this.style = style;
        this.clickable = clickable;
        this.zoom = zoom;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getVenueId() {
        return venueId;
    }

    public Double getFloor() {
        return floor;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Position getMarkerCoordinate() {
        return markerCoordinate;
    }

    public List<Translation> getTranslations() {
        return translations;
    }

    /** The translation in the language, else the first one; a place without translations gets its name. */
    public Translation getTranslation(String language) {
        Translation translation = findChild(language);
        return translation != null ? translation : new Translation(language, name, null);
    }

    public FeatureStyle getStyle() {
        return style;
    }

    public String getIconUrl() {
        return style != null ? style.getIconUrl() : null;
    }

    public String getFillColor() {
        return style != null ? style.getFillColor() : null;
    }

    public Double getFillOpacity() {
        return style != null ? style.getFillOpacity() : null;
    }

    public String getStrokeColor() {
        return style != null ? style.getStrokeColor() : null;
    }

    public Double getStrokeOpacity() {
        return style != null ? style.getStrokeOpacity() : null;
    }

    public Double getStrokeWidth() {
        return style != null ? style.getStrokeWidth() : null;
    }

    public Boolean isMarkerDisplay() {
        return style == null || style.isMarkerDisplay() == null || style.isMarkerDisplay();
    }

    public boolean isClickable() {
        return clickable;
    }

    public Double getZoom() {
        return zoom != null ? zoom : 18.0;
    }

    @Override
    public List<Universe> getChildren() {
        return universes;
    }

    @Override
    public Translation findChild(String language) {
        for (Translation translation : translations) {
            if (translation.getLanguage().equals(language)) {
                return translation;
            }
        }
        return translations.isEmpty() ? null : translations.get(0);
    }

    /** Directions to or from a place go to the place itself. */
    @Override
    public Waypoint getApi() {
        Waypoint.Builder builder = new Waypoint.Builder().placeId(id).venueId(venueId).floor(floor).label(name);
        if (markerCoordinate != null) {
            builder.latitude(markerCoordinate.getLatitude()).longitude(markerCoordinate.getLongitude());
        }
        return builder.build();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Place && Objects.equals(id, ((Place) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Place{id='" + id + "', name='" + name + "', venueId='" + venueId + "', floor=" + floor + '}';
    }
}
