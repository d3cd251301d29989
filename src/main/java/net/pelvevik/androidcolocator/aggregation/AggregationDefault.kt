package net.pelvevik.androidcolocator.aggregation

/** The single tab of a program list view that has no navigation: every session, unfiltered. */
object AggregationDefault : ProgramAggregation("") {
    private fun readResolve(): Any = AggregationDefault
}
