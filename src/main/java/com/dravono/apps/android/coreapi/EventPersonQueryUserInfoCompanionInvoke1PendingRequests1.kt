package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQueryUserInfoCompanionInvoke1PendingRequests1 : Function1<ResponseReader.ListItemReader,
    EventPersonQuery.PendingRequest?> {
  /**
   * The lambda's reader, a ResponseReader, shadows the outer ResponseReader.ListItemReader and is what the element mapper receives.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): EventPersonQuery.PendingRequest? =
      reader.readObject<EventPersonQuery.PendingRequest> { reader ->
    EventPersonQueryUserInfoCompanionInvoke1PendingRequests11.invoke(reader)
  }
}
