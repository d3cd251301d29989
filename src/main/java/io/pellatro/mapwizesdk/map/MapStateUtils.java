/*
 * Lookup helpers that MapState uses to check a level, reading or language against the loaded
 * lists, plus the choice of a default reading.
 */
package io.pellatro.mapwizesdk.map;

import io.pellatro.mapwizesdk.api.Universe;

import net.pelvevik.androidcolocator.pellatro.FloorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MapStateUtils {
    // Returns the first reading with a non-negative number, or the first reading if there is none.
    static FloorInfo firstNonNegativeReading(List<FloorInfo> reading) {
        if (reading == null) {
            return null;
        }
        // The copy is reversed and read from its end, so index size - i is the i-th element in the
        // original order. For example, [-1, 0, 1] reverses to [1, 0, -1]; -1 is skipped and 0 is
        // returned.
        List<FloorInfo> readingReversed = new ArrayList<>(reading);
        Collections.reverse(readingReversed);
        if (readingReversed.size() > 0) {
            FloorInfo selected = readingReversed.get(readingReversed.size() - 1);
            int i = 2;
            while (selected.getNumber() < 0) {
                if (i > readingReversed.size()) {
                    return readingReversed.get(readingReversed.size() - 1);
                } else {
                    selected = readingReversed.get(readingReversed.size() - i);
                }
                i++;
            }
            return selected;
        }
        return null;
    }

    /**
     * Matches by id only, so two distinct objects for the same level count as equal.
     */
    static boolean containsLevel(Universe level, List<Universe> levels) {
        for (Universe l : levels) {
            if (level.getId().equals(l.getId())) {
                return true;
            }
        }
        return false;
    }

    static boolean containsReading(Double readingNumber, List<FloorInfo> readings) {
        // A null number is never found.
        if (readingNumber == null) {
            return false;
        }
        for (FloorInfo reading : readings) {
            if (readingNumber.equals(reading.getNumber())) {
                return true;
            }
        }
        return false;
    }

    static boolean containsLanguage(String language, List<String> languages) {
        for (String lang : languages) {
            if (language.equals(lang)) {
                return true;
            }
        }
        return false;

    }
}
