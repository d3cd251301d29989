/*
 * Holds the map's venue data and the user's current level, floor reading and language, filling in
 * lazy defaults on first read. The setters return whether a value was accepted, checking it
 * through MapStateUtils against the loaded levels, the current level's readings or the venue's
 * languages. Readings and markers are looked up per level by the current level's id, so the level
 * should be settled before the reading is read or changed.
 */
package io.pellatro.mapwizesdk.map;

import io.pellatro.mapwizesdk.api.DirectionMode;
import io.pellatro.mapwizesdk.api.LayerStyle;
import io.pellatro.mapwizesdk.api.Universe;

import net.pelvevik.androidcolocator.pellatro.FloorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MapState {
    private List<Universe> levels;
    private Map<String,LayerStyle> spacesById;
    private Map<String, List<DirectionMode>> markersByLevel;
    private io.pellatro.mapwizesdk.api.Venue venue;
    private Universe currentLevel;
    private String language;
    private Map<String, List<FloorInfo>> readingsByLevel;
    private Double selectedReading;
    List<String> ids;

    MapState(io.pellatro.mapwizesdk.api.Venue venue, List<Universe> levels, Map<String, List<FloorInfo>> readingsByLevel, Map<String, LayerStyle> spacesById, Map<String, List<DirectionMode>> markersByLevel, List<String> ids) {
        this.venue = venue;
        this.levels = levels;
        this.readingsByLevel = readingsByLevel;
        this.spacesById = spacesById;
        this.markersByLevel = markersByLevel;
        this.ids = ids;
    }

    List<Universe> getLevels() {
        return levels;
    }

    public LayerStyle findSpace(String id) {
        return spacesById.get(id);
    }

    public void setMarkersByLevel(Map<String, List<DirectionMode>> markersByLevel) {
        this.markersByLevel = markersByLevel;
    }

    void setLevels(List<Universe> levels) {
        this.levels = levels;
    }

    void setReadingsByLevel(Map<String, List<FloorInfo>> readings) {
        this.readingsByLevel = readings;
    }

    /**
     * A null level clears the selection and counts as accepted; otherwise the level is matched by
     * id, and the passed object, not the list element, is stored.
     */
    boolean setCurrentLevel(Universe userLevel) {
        if (userLevel == null) {
            currentLevel = null;
            return true;
        }
        boolean isInList = MapStateUtils.containsLevel(userLevel, levels);
        if (isInList) {
            currentLevel = userLevel;
        }
        return isInList;
    }

    /**
     * Returns true only when the value changes. Null always clears it; a number must exist among
     * the current level's readings and differ from the one held, so choosing 2.0 twice returns
     * false the second time.
     */
    boolean setSelectedReading(Double selectedReading) {
        if (selectedReading != null) {
            boolean isInList = MapStateUtils.containsReading(selectedReading, getReadingsForLevel());
            if (!isInList) {
                return false;
            }
            if (this.selectedReading != null && this.selectedReading.equals(selectedReading)) {
                return false;
            }
        }
        this.selectedReading = selectedReading;
        return true;
    }

    boolean setLanguage(String language) {
        boolean contains = MapStateUtils.containsLanguage(language, venue.getSupportedLanguages());
        if (contains) {
            this.language = language;
        }
        return contains;

    }

    /**
     * Returns an empty list when no level is set, and null when the map has no entry for the
     * level's id.
     */
    List<DirectionMode> getMarkersForLevel() {
        if (currentLevel == null) return new ArrayList<>();
        return markersByLevel.get(currentLevel.getId());
    }

    /**
     * With no reading chosen yet, picks the reading equal to the venue's default floor number,
     * else the first non-negative one, and remembers it. The loop does not stop early, so the last
     * matching reading wins. A fallback 0.0 "Default" reading is returned when the level has no
     * readings or none matches.
     */
    FloorInfo getCurrentReading() {
        if (selectedReading == null) {
            FloorInfo selected = null;
            List<FloorInfo> readings = readingsByLevel.get(currentLevel.getId());

            if (readings != null) {
                for (FloorInfo reading : readings) {
                    if (reading.getNumber().equals(venue.getDefaultFloorNumber())) {
                        selected = reading;
                    }
                }
            }
            if (selected == null) {
                selected = MapStateUtils.firstNonNegativeReading(readingsByLevel.get(currentLevel.getId()));
            }
            if (selected != null) {
                selectedReading = selected.getNumber();
            }
        }
        List<FloorInfo> readings = readingsByLevel.get(currentLevel.getId());
        if (readings == null) {
            return new FloorInfo(0.0, "Default");
        }
        for (FloorInfo reading : readings) {
            if (reading.getNumber().equals(selectedReading)) {
                return reading;
            }
        }
        return new FloorInfo(0.0, "Default");
    }

    List<FloorInfo> getReadingsForLevel() {
        // Goes through getCurrentLevel, so it also fills in the first level as the default.
        return readingsByLevel.get(getCurrentLevel().getId());
    }

    String getLanguage() {
        // Defaults lazily to the venue's default language and keeps it for later calls.
        if (language == null) {
            language = venue.getDefaultLanguage();
        }
        return language;
    }

    Universe getCurrentLevel() {
        if (this.currentLevel == null) {
            // With no level set, the first loaded level becomes current.
            this.currentLevel = levels.get(0);
        }
        if (this.currentLevel.getName().length() == 0) {
            this.currentLevel = levels.get(levels.indexOf(currentLevel));
        }
        return this.currentLevel;
    }

    public List<String> getIds() {
        return ids;
    }

    io.pellatro.mapwizesdk.api.Venue getVenue() {
        return venue;
    }
}
