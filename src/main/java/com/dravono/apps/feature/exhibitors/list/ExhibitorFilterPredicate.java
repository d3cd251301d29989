package com.dravono.apps.feature.exhibitors.list;

import net.pelvevik.androidcolocator.ac.h;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Applies the same ac.a test as ExhibitorPredicate. The name-sorted branch of mergeItems uses it,
 * so only exhibitors from the current list get sorted.
 */
final class ExhibitorFilterPredicate extends k implements l {
    public static final ExhibitorFilterPredicate INSTANCE = new ExhibitorFilterPredicate();

    ExhibitorFilterPredicate() {
        super(1);
    }

    public final boolean isExhibitor(h it) {
        j.h(it, "it");
        return it instanceof net.pelvevik.androidcolocator.ac.a;
    }

    @Override
    public Object invoke(Object item) {
        return isExhibitor((h) item);
    }
}
