package com.dravono.apps.feature.exhibitors.list;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns each item's getId() key. The grouped branch of mergeItems passes the combined exhibitors
 * through it.
 */
final class ItemGroupKeyMapper extends Lambda<String> implements Function1<ListItem, String> {
    public static final ItemGroupKeyMapper INSTANCE = new ItemGroupKeyMapper();

    ItemGroupKeyMapper() {
        super(1);
    }

    @Override
    public final String invoke(ListItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId();
    }
}
