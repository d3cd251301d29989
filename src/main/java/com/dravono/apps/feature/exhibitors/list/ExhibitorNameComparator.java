package com.dravono.apps.feature.exhibitors.list;

import java.util.Comparator;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;

/**
 * Orders items by getName. Both arguments must be Exhibitor items, or the cast throws.
 */
public final class ExhibitorNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T ta, T tb) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Exhibitor) (ListItem) ta).getName(),
                ((Exhibitor) (ListItem) tb).getName());
    }
}
