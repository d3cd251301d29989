package com.dravono.apps.android.ui.me.language;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

/**
 * a custom language group comparator which sorts the group keys so those
 * language supported by the event will appear on top of the item list
 */
public final class LanguageGroupComparator<T> implements Comparator<T> {
    /**
     * The keys are negated, so the true (event) group sorts before the false group.
     */
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(!((Boolean) ((Map.Entry) a).getKey()),
                !((Boolean) ((Map.Entry) b).getKey()));
    }
}
