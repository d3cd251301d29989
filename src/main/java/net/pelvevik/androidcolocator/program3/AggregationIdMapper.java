/*
 * Supplies the aggregationId key that mergeItems uses to drop repeats when the current list holds
 * no date aggregation; one shared INSTANCE serves every call because the mapper keeps no state.
 */
package net.pelvevik.androidcolocator.program3;

import net.pelvevik.androidcolocator.aggregation.ProgramAggregation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a {@link ProgramAggregation} to its aggregationId property
 */
final class AggregationIdMapper extends Lambda<String>
        implements Function1<ProgramAggregation, String> {
    public static final AggregationIdMapper INSTANCE = new AggregationIdMapper();

    AggregationIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(ProgramAggregation it) {
        return it.getAggregationId();
    }
}
