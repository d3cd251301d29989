package com.dravono.apps.feature.exhibitors.list;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applies the same Exhibitor test as ExhibitorPredicate. The name-sorted branch of mergeItems uses it,
 * so only exhibitors from the current list get sorted.
 */
final class ExhibitorFilterPredicate extends Lambda implements Function1 {
    public static final ExhibitorFilterPredicate INSTANCE = new ExhibitorFilterPredicate();

    ExhibitorFilterPredicate() {
        super(1);
    }

    public final boolean isExhibitor(ListItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof Exhibitor;
    }

    @Override
    public Object invoke(Object item) {
        return isExhibitor((ListItem) item);
    }
}
