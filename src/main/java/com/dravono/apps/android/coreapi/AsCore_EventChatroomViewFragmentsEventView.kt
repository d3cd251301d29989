package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventView
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds the shared fragment EventView from the reader, not a ProgramQuery-nested type.
 */
private object AsCore_EventChatroomViewFragmentsEventView : (o) -> EventView {
  override operator fun invoke(reader: o): EventView = EventView.invoke(reader)
}
