package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Keeps YouTube video parsing in one place by delegating to invoke.
 */
class AsCoreYoutubeEmbeddedVideoMapper : m<EventQuery.AsCore_YoutubeEmbeddedVideo?> {
  public override fun map(responseReader: o): EventQuery.AsCore_YoutubeEmbeddedVideo? = 
      EventQuery.AsCore_YoutubeEmbeddedVideo.invoke(responseReader)
}
