/*
 * Kotlin function object that accepts only Exhibitor entries. Its shared instance lets the view
 * model's merge drop group headers and loading rows before it regroups the list.
 */
package com.dravono.apps.feature.exhibitors.linked;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.jvm.functions.Function1;

final class ExhibitorPredicate implements Function1<ListItem, Boolean> {
    public static final ExhibitorPredicate INSTANCE = new ExhibitorPredicate();

    ExhibitorPredicate() {
    }

    @Override
    public Boolean invoke(ListItem it) {
        return it instanceof Exhibitor;
    }
}
