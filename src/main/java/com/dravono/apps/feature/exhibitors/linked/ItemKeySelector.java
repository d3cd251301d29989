package com.dravono.apps.feature.exhibitors.linked;

import net.pelvevik.androidcolocator.adapter.Item;
import net.pelvevik.androidcolocator.functions.Function1;

/**
 * Supplies each item's id as the key for dropping duplicate merged items.
 */
final class ItemKeySelector implements Function1<Item, String> {
    public static final ItemKeySelector INSTANCE = new ItemKeySelector();

    ItemKeySelector() {
    }

    @Override
    public String invoke(Item it) {
        return it.getItemId();
    }
}
