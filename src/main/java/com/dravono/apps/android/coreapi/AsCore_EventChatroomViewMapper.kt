package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; all parsing happens in ProgramQuery.AsCore_EventChatroomView.invoke, so one instance
 * can be shared.
 */
class AsCore_EventChatroomViewMapper : m<ProgramQuery.AsCore_EventChatroomView> {
  override fun map(responseReader: o): ProgramQuery.AsCore_EventChatroomView =
      ProgramQuery.AsCore_EventChatroomView.invoke(responseReader)
}
