/*
 * Kotlin function object that maps a list item to its id. The view model's merge uses this id as
 * the key when it removes duplicate items.
 */
package com.dravono.apps.feature.exhibitors.linked;

import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.jvm.functions.Function1;

final class ItemKeySelector implements Function1<ListItem, String> {
    public static final ItemKeySelector INSTANCE = new ItemKeySelector();

    ItemKeySelector() {
    }

    @Override
    public String invoke(ListItem it) {
        return it.getId();
    }
}
