package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

internal object EventPersonQueryUserInfoCompanionInvoke1PendingRequests11 : Function1<o,
    EventPersonQuery.PendingRequest> {
  /**
   * Element mapper called by PendingRequests1 from inside its d call.
   */
  override fun invoke(reader: o): EventPersonQuery.PendingRequest =
      EventPersonQuery.PendingRequest.invoke(reader)
}
