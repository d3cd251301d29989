package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

public class EventPersonQueryTagCompanionMapperInlinedInvoke1 : m<EventPersonQuery.Tag> {
  /**
   * Delegates to Tag's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.Tag = EventPersonQuery.Tag.invoke(responseReader)
}
