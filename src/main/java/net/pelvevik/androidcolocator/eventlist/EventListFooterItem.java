/*
 * Single shared footer row; its id is the class's fully qualified name, so every call returns the
 * same stable id.
 */
package net.pelvevik.androidcolocator.eventlist;

import kotlin.jvm.internal.Intrinsics;

public final class EventListFooterItem extends EventListItem {

    public static final EventListFooterItem INSTANCE = new EventListFooterItem();

    private EventListFooterItem() {
        super(null);
    }

    @Override
    public String getId() {
        String name = EventListFooterItem.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "javaClass.name");
        return name;
    }
}
