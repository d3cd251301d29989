/*
 * A stateless singleton row for the people list whose id is its class's canonical name, so every
 * divider shares one stable id.
 */
package net.pelvevik.androidcolocator.people;

import kotlin.jvm.internal.Intrinsics;

public final class DividerItem implements PersonListItem {
    public static final DividerItem INSTANCE = new DividerItem();
    private DividerItem() {
    }

    @Override
    public String getId() {
        // The canonical name exists for this top-level class, so the not-null check only guards
        // the nullable return type.
        String canonicalName = DividerItem.class.getCanonicalName();
        Intrinsics.checkNotNull(canonicalName);
        return canonicalName;
    }
}
