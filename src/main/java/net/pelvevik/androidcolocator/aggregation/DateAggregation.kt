package net.pelvevik.androidcolocator.aggregation

import org.threeten.bp.ZonedDateTime

/** A day tab of a program list view. */
class DateAggregation(aggregationId: String, val date: ZonedDateTime) : ProgramAggregation(aggregationId)
