/*
 * Floor named by a number and a name, with optional translations. equals and hashCode use only
 * number and name. Because equals compares getClass, a FloorInfo never equals a FloorDetails. The
 * static helpers check a nullable floor number against a floor.
 */
package net.pelvevik.androidcolocator.pellatro;

import java.util.List;
import java.util.Objects;

public class FloorInfo {

    private String name;
    private Double number;

    List<Translation> translations = null;

    public FloorInfo(Double number, String name) {
        this.number = number;
        this.name = name;
    }

    public FloorInfo(Double number, String name, List<Translation> translations) {
        this.number = number;
        this.name = name;
        this.translations = translations;
    }

    /**
     * True when both are null, or when the floor has a non-null number equal to the given one. For
     * example, (2.0, floor 2.0) gives true, and (null, floor with null number) gives false because
     * the floor itself is not null.
     */
    public static boolean numberMatches(Double number, FloorInfo floorInfo) {
        return number == null && floorInfo == null
                || (floorInfo != null && floorInfo.getNumber() != null && floorInfo.getNumber().equals(number));
    }

    /**
     * Gives the same result as numberMatches with the arguments swapped.
     */
    public static boolean numberMatchesReversed(FloorInfo floorInfo, Double number) {
        return floorInfo == null && number == null
                || (floorInfo != null && floorInfo.getNumber() != null && floorInfo.getNumber().equals(number));
    }

    public String getName() {
        return name;
    }

    public Double getNumber() {
        return number;
    }

    /**
     * Returns null only when no list was given. Otherwise it returns the entry whose language
     * matches, else the first entry, so an empty list throws IndexOutOfBoundsException.
     */
    public Translation findTranslation(String language) {
        if (translations == null) {
            return null;
        }
        for (Translation translation : translations) {
            if (translation.getLanguage().equals(language)) {
                return translation;
            }
        }
        return translations.get(0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FloorInfo floor = (FloorInfo) o;
        // This instance's name must be non-null. Double.equals treats 0.0 and -0.0 as
        // different.
        return Objects.equals(number, floor.number) && name.equals(floor.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal floors get equal hashes.
        return Objects.hash(number, name);
    }

    @Override
    public String toString() {
        StringBuilder sb;
        // Translations are printed only when they are set.
        if (translations != null) {
            sb = new StringBuilder("Floor{" +
                    "number=" + number +
                    ", name='" + name + '\'' +
                    ", translations=" + translations);
        } else {
            sb = new StringBuilder("Floor{" +
                    "number=" + number +
                    ", name='" + name + '\'');
        }
        sb.append('}');
        return sb.toString();
    }
}
