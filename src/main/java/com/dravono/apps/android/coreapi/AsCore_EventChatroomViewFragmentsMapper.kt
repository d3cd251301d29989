/*
 * Apollo ResponseFieldMapper for the Fragments type nested in
 * ProgramQuery.AsCore_EventChatroomView; map does no parsing of its own and hands the whole reader
 * to Fragments.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCore_EventChatroomViewFragmentsMapper :
    ResponseFieldMapper<ProgramQuery.AsCore_EventChatroomView.Fragments> {
  override fun map(responseReader: ResponseReader): ProgramQuery.AsCore_EventChatroomView.Fragments =
      ProgramQuery.AsCore_EventChatroomView.Fragments.invoke(responseReader)
}
