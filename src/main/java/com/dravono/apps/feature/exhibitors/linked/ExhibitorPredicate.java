package com.dravono.apps.feature.exhibitors.linked;

import net.pelvevik.androidcolocator.adapter.Exhibitor;
import net.pelvevik.androidcolocator.adapter.Item;
import net.pelvevik.androidcolocator.functions.Function1;

/**
 * Keeps only Exhibitor items, so headers and placeholders from the current list are dropped.
 */
final class ExhibitorPredicate implements Function1<Item, Boolean> {
    public static final ExhibitorPredicate INSTANCE = new ExhibitorPredicate();

    ExhibitorPredicate() {
    }

    @Override
    public Boolean invoke(Item it) {
        return it instanceof Exhibitor;
    }
}
