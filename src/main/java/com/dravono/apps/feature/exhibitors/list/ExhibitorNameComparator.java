package com.dravono.apps.feature.exhibitors.list;

import java.util.Comparator;

import net.pelvevik.androidcolocator.ac.h;

/**
 * Orders items by getName. Both arguments must be ac.a items, or the cast throws.
 */
public final class ExhibitorNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T ta, T tb) {
        return net.pelvevik.androidcolocator.fk.a.a(((net.pelvevik.androidcolocator.ac.a) (h) ta).getName(),
                ((net.pelvevik.androidcolocator.ac.a) (h) tb).getName());
    }
}
