package com.dravono.apps.feature.exhibitors.list;

import net.pelvevik.androidcolocator.ac.h;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Returns true only for ac.a items. The grouped merge uses it to drop headers and placeholders
 * left in the current list.
 */
final class ExhibitorPredicate extends k implements l {
    public static final ExhibitorPredicate INSTANCE = new ExhibitorPredicate();

    ExhibitorPredicate() {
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
