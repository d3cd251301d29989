package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; the whole responseReader goes to EventQuery.EmbeddedVideo.invoke unchanged.
 */
class EmbeddedVideoMapper : m<EventQuery.EmbeddedVideo> {
  override fun map(responseReader: o): EventQuery.EmbeddedVideo = EventQuery.EmbeddedVideo.invoke(responseReader)
}
