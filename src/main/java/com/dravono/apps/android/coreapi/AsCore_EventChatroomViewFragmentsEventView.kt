/*
 * Reader function that builds an EventView fragment by passing the ResponseReader unchanged to
 * EventView.invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventView
import com.apollographql.apollo.api.internal.ResponseReader

private object AsCore_EventChatroomViewFragmentsEventView : (ResponseReader) -> EventView {
  override operator fun invoke(reader: ResponseReader): EventView = EventView.invoke(reader)
}
