package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

public class EventPersonQueryUserInfoCompanionMapperInlinedInvoke1 : m<EventPersonQuery.UserInfo> {
  /**
   * Delegates to UserInfo's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.UserInfo =
      EventPersonQuery.UserInfo.invoke(responseReader)
}
