package com.dravono.apps.feature.exhibitors.list;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns true only for Exhibitor items. The grouped merge uses it to drop headers and placeholders
 * left in the current list.
 */
final class ExhibitorPredicate extends Lambda implements Function1 {
    public static final ExhibitorPredicate INSTANCE = new ExhibitorPredicate();

    ExhibitorPredicate() {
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
