// Stand-in for the indoor-map SDK's place list (vendor repo, not served): a named list of place ids.
package io.pellatro.mapwizesdk.api;

import net.pelvevik.androidcolocator.pellatro.PellatroEntity;
import net.pelvevik.androidcolocator.pellatro.Translation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Placelist implements PellatroEntity {
    private final String id;
    private final String name;
    private final String venueId;
    private final List<String> placeIds;
    private final List<Translation> translations;
    private final List<Universe> universes;

    Placelist(String id, String name, String venueId, List<String> placeIds, List<Translation> translations, List<Universe> universes) {
        this.id = id;
        this.name = name;
        this.venueId = venueId;
        this.placeIds = placeIds != null ? placeIds : new ArrayList<>();
        this.translations = translations != null ? translations : new ArrayList<>();
        this.universes = universes != null ? universes : new ArrayList<>();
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

    public List<String> getPlaceIds() {
        return placeIds;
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

    @Override
    public boolean equals(Object o) {
        return o instanceof Placelist && Objects.equals(id, ((Placelist) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
