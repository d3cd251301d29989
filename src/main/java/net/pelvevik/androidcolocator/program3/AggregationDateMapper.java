/*
 * Supplies the date key that mergeItems hands to distinctBy, so two date aggregations with equal
 * dates count as one and the first one seen is kept.
 */
package net.pelvevik.androidcolocator.program3;

import net.pelvevik.androidcolocator.aggregation.DateAggregation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.threeten.bp.ZonedDateTime;

/**
 * Maps a {@link DateAggregation} to its date property of type {@link DateTime}
 */
final class AggregationDateMapper extends Lambda<ZonedDateTime>
        implements Function1<DateAggregation, ZonedDateTime> {
    public static final AggregationDateMapper INSTANCE = new AggregationDateMapper();

    AggregationDateMapper() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    public final ZonedDateTime invoke(DateAggregation it) {
        return it.getDate();
    }
}
