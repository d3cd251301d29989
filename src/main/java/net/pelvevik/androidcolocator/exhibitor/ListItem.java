package net.pelvevik.androidcolocator.exhibitor;

import net.pelvevik.androidcolocator.base.Identifiable;

/**
 * One row of an exhibitor list: an exhibitor, a group header or a loading placeholder. The default
 * id is the runtime class name, so rows of a kind without their own id (placeholders) share it.
 */
public abstract class ListItem implements Identifiable {

    @Override
    public String getId() {
        return getClass().getName();
    }
}
