/*
 * Builds one PendingRequest from a ResponseReader through the companion invoke; the
 * PendingRequests1 list reader calls it inside readObject.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQueryUserInfoCompanionInvoke1PendingRequests11 : Function1<ResponseReader,
    EventPersonQuery.PendingRequest> {
  override fun invoke(reader: ResponseReader): EventPersonQuery.PendingRequest =
      EventPersonQuery.PendingRequest.invoke(reader)
}
