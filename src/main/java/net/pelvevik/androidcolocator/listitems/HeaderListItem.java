package net.pelvevik.androidcolocator.listitems;

import net.pelvevik.androidcolocator.listitem.ListItem;

/**
 * A section title row in a list of places.
 */
public final class HeaderListItem extends ListItem {
    private final String title;

    public HeaderListItem(String title) {
        super(null);
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return "header:" + title;
    }
}
