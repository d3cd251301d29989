package com.dravono.apps.feature.exhibitors.list;

import net.pelvevik.androidcolocator.ac.h;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Returns each item's b() key. The grouped branch of mergeItems passes the combined exhibitors
 * through it.
 */
final class ItemGroupKeyMapper extends k<String> implements l<h, String> {
    public static final ItemGroupKeyMapper INSTANCE = new ItemGroupKeyMapper();

    ItemGroupKeyMapper() {
        super(1);
    }

    @Override
    public final String invoke(h it) {
        j.h(it, "it");
        return it.b();
    }
}
