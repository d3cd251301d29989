package com.dravono.apps.feature.chat.video;

import java.util.Comparator;

import net.pelvevik.androidcolocator.participants.f;

/**
 * Casts both arguments to f, so it suits only lists of f. Ordering uses the j().b() value of each.
 */
public final class ParticipantNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return net.pelvevik.androidcolocator.fk.a.a(((f) t).j().b(), ((f) t1).j().b());
    }
}
