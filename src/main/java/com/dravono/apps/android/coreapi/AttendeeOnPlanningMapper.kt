/*
 * Maps a ResponseReader to EventPersonQuery.AttendeeOnPlanning through its invoke, and returns the
 * object typed only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AttendeeOnPlanningMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.AttendeeOnPlanning.invoke(responseReader)
}
