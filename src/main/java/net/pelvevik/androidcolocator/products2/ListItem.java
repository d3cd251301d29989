package net.pelvevik.androidcolocator.products2;

import java.io.Serializable;

/**
 * Base class for items to be displayed in a list
 */
public abstract class ListItem implements Serializable {

    // subclasses only within this package
    ListItem() {}

    /** The marker is ignored; subclasses pass null. */
    ListItem(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
