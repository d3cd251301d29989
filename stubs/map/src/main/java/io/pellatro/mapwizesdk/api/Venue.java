// Stand-in for io.mapwize.mapwizesdk.api.Venue, renamed io.pellatro (indoor-map SDK, vendor repo, not
// served): one venue as the map REST API describes it.
package io.pellatro.mapwizesdk.api;

import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.geometry.LatLng;

import net.pelvevik.androidcolocator.pellatro.PellatroEntity;
import net.pelvevik.androidcolocator.pellatro.Translation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Venue implements PellatroEntity {
    private final String id;
    private final String name;
    private final String alias;
    private final String defaultLanguage;
    private final List<String> supportedLanguages;
    private final Double defaultFloor;
    private final LatLng center;
    private final Double zoom;
    private final Double bearing;
    private final Double tilt;
    private final List<String> externalIds;
    private final List<Universe> universes;
    private final List<Translation> translations;
    private final String iconUrl;
    private final Geometry geometry;

    Venue(String id, String name, String alias, String defaultLanguage, List<String> supportedLanguages, Double defaultFloor,
            LatLng center, Double zoom, Double bearing, Double tilt, List<String> externalIds, List<Universe> universes,
            List<Translation> translations, String iconUrl, Geometry geometry) {
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.defaultLanguage = defaultLanguage;
        this.supportedLanguages = supportedLanguages != null ? supportedLanguages : new ArrayList<>();
        this.defaultFloor = defaultFloor;
        this.center = center;
        this.zoom = zoom;
        this.bearing = bearing;
        this.tilt = tilt;
        this.externalIds = externalIds != null ? externalIds : new ArrayList<>();
        this.universes = universes != null ? universes : new ArrayList<>();
        this.translations = translations != null ? translations : new ArrayList<>();
        this.iconUrl = iconUrl;
        this.geometry = geometry;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public List<String> getSupportedLanguages() {
        return supportedLanguages;
    }

    public Double getDefaultFloorNumber() {
        return defaultFloor;
    }

    public LatLng getCenter() {
        return center;
    }

    public Double getZoom() {
        return zoom;
    }

    public double getBearing() {
        return bearing != null ? bearing : 0;
    }

    public double getTilt() {
        return tilt != null ? tilt : 0;
    }

    public List<String> getExternalIds() {
        return externalIds;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    @Override
    public List<Universe> getChildren() {
        return universes;
    }

    /** The translation in the language, else the first one, else null. */
    @Override
    public Translation findChild(String language) {
        for (Translation translation : translations) {
            if (translation.getLanguage().equals(language)) {
                return translation;
            }
        }
        return translations.isEmpty() ? null : translations.get(0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Venue && Objects.equals(id, ((Venue) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Venue{id='" + id + "', name='" + name + "'}";
    }
}
