/*
 * Floor whose translations are kept in its own field, which hides FloorInfo's field of the same
 * name. Because the two-argument parent constructor is used, the parent's copy stays null.
 */
package net.pelvevik.androidcolocator.pellatro;

import java.util.List;

public class FloorDetails extends FloorInfo {
    List<Translation> translations;

    public FloorDetails(Double number, String name, List<Translation> translations) {
        super(number, name);
        this.translations = translations;
    }

    @Override
    public Translation findTranslation(String language) {
        // A null list throws NullPointerException here, where FloorInfo returns null. An empty
        // list with no match throws IndexOutOfBoundsException.
        for (Translation translation : translations) {
            if (translation.getLanguage().equals(language)) {
                return translation;
            }
        }
        return translations.get(0);
    }

    @Override
    public String toString() {
        return "FloorDetails{" +
                "number=" + getNumber() +
                ", name='" + getName() + '\'' +
                ", translations=" + translations +
                '}';
    }
}
