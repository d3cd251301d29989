/*
 * Common Identifiable base for event list rows; the no-arg constructor is private, so the
 * subclasses shown call the marker constructor with null.
 */
package net.pelvevik.androidcolocator.eventlist;

import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EventListItem implements Identifiable {
    private EventListItem() {
    }

    public /* synthetic */ EventListItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
