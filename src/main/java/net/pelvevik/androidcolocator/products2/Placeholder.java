/*
 * Single shared list item with no data, reached through INSTANCE.
 */
package net.pelvevik.androidcolocator.products2;

public final class Placeholder extends ListItem {
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
        super(null);
    }
}
