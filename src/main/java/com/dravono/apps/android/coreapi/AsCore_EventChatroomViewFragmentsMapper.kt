package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps only the Fragments part, through Fragments.invoke, without reading the outer chatroom view.
 */
class AsCore_EventChatroomViewFragmentsMapper :
    m<ProgramQuery.AsCore_EventChatroomView.Fragments> {
  override fun map(responseReader: o): ProgramQuery.AsCore_EventChatroomView.Fragments =
      ProgramQuery.AsCore_EventChatroomView.Fragments.invoke(responseReader)
}
