/*
 * Apollo ResponseFieldMapper that produces ProgramQuery.AsCore_EventChatroomView by delegating the
 * ResponseReader to that type's invoke, adding no logic of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCore_EventChatroomViewMapper : ResponseFieldMapper<ProgramQuery.AsCore_EventChatroomView> {
  override fun map(responseReader: ResponseReader): ProgramQuery.AsCore_EventChatroomView =
      ProgramQuery.AsCore_EventChatroomView.invoke(responseReader)
}
