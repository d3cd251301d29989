package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

public class EventPersonQueryTypeCompanionMapperInlinedInvoke1 : m<EventPersonQuery.Type> {
  /**
   * Delegates to Type's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.Type = EventPersonQuery.Type.invoke(responseReader)
}
