package net.pelvevik.androidcolocator.program3;

import net.pelvevik.androidcolocator.aggregation.DateAggregation;
import net.pelvevik.androidcolocator.functions.Function1;
import net.pelvevik.androidcolocator.kotlin.Lambda;
import net.pelvevik.androidcolocator.time.DateTime;

/**
 * Maps a {@link DateAggregation} to its date property of type {@link DateTime}
 */
final class AggregationDateMapper extends Lambda<DateTime>
        implements Function1<DateAggregation, DateTime> {
    /**
     * One shared instance, with no state.
     */
    public static final AggregationDateMapper INSTANCE = new AggregationDateMapper();

    AggregationDateMapper() {
        // Arity 1, matching the single argument of invoke. mergeItems uses it to key date
        // aggregations by their date.
        super(1);
    }

    @Override
    public final DateTime invoke(DateAggregation it) {
        return it.getDate();
    }
}
