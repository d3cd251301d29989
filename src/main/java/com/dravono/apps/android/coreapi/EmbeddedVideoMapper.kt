/*
 * Exposes EventQuery.EmbeddedVideo.invoke through ResponseFieldMapper's map, so the response
 * reader it receives is turned into an EmbeddedVideo.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EmbeddedVideoMapper : ResponseFieldMapper<EventQuery.EmbeddedVideo> {
  override fun map(responseReader: ResponseReader): EventQuery.EmbeddedVideo = EventQuery.EmbeddedVideo.invoke(responseReader)
}
