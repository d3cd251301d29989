package net.pelvevik.androidcolocator.listitems;

import net.pelvevik.androidcolocator.ye.PlacePickerRow;

/**
 * A section title row in a list of places: a row of the meeting-place picker (ye.PlacePickerRow), like a Place.
 */
public final class HeaderListItem extends PlacePickerRow {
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
