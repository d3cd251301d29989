package net.pelvevik.androidcolocator.aggregation

/** A named tab of a program list view (a track, a room …). */
data class TextAggregation(private val id: String, val text: String?) : ProgramAggregation(id)
