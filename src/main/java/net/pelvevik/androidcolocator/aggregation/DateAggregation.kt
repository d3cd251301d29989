package net.pelvevik.androidcolocator.aggregation

import org.threeten.bp.ZonedDateTime

/** A day tab of a program list view. */
data class DateAggregation(private val id: String, val date: ZonedDateTime) : ProgramAggregation(id)
