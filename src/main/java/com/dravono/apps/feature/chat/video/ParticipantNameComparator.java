package com.dravono.apps.feature.chat.video;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import net.pelvevik.androidcolocator.participants.ParticipantItem;

/**
 * Casts both arguments to ParticipantItem, so it suits only lists of ParticipantItem. Ordering uses the getParticipant().getName() value of each.
 */
public final class ParticipantNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues(((ParticipantItem) t).getParticipant().getName(), ((ParticipantItem) t1).getParticipant().getName());
    }
}
