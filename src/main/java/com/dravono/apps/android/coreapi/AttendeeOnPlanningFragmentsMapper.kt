/*
 * Maps a ResponseReader to EventPersonQuery.AttendeeOnPlanning.Fragments through its invoke, and
 * hands the result back typed only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AttendeeOnPlanningFragmentsMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.AttendeeOnPlanning.Fragments.invoke(responseReader)
}
