package net.pelvevik.androidcolocator.listitems;

import net.pelvevik.androidcolocator.ye.o;

/**
 * A section title row in a list of places: a row of the meeting-place picker (ye.o), like a Place.
 */
public final class HeaderListItem extends o {
    private final String title;

    public HeaderListItem(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public String getId() {
        return "header:" + title;
    }
}
