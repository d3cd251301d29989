package net.pelvevik.androidcolocator.aggregation

import java.io.Serializable

/** A tab of a program list view: the aggregation value its sessions are filtered by. */
abstract class ProgramAggregation(val aggregationId: String) : Serializable
