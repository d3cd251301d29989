/*
 * Abstract base for scan list rows; the marker constructor argument is ignored.
 */
package net.pelvevik.androidcolocator.scanlist;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class Item {
    private Item() {
    }


    public Item(DefaultConstructorMarker marker) {
        this();
    }

}
