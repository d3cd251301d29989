/*
 * Orders aggregations by date so mergeItems can sort the date aggregations it combines; Kotlin's
 * compareValues places a null date before any non-null one.
 */
package net.pelvevik.androidcolocator.program3;

import java.util.Comparator;

import net.pelvevik.androidcolocator.aggregation.DateAggregation;
import kotlin.comparisons.ComparisonsKt;

/**
 * Compares two {@link DateAggregation} by their date property
 */
public final class AggregationDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Both arguments are cast, so any element that is not a DateAggregation throws
        // ClassCastException; mergeItems passes only date aggregations here.
        return ComparisonsKt.compareValues(((DateAggregation) first).getDate(),
                ((DateAggregation) second).getDate());
    }
}
