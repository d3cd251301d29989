/*
 * Adapts YouTube embedded-video parsing to ResponseFieldMapper, so mapper-based callers reach
 * AsCore_YoutubeEmbeddedVideo.invoke without any fields being read here.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCoreYoutubeEmbeddedVideoMapper : ResponseFieldMapper<EventQuery.AsCore_YoutubeEmbeddedVideo?> {
  public override fun map(responseReader: ResponseReader): EventQuery.AsCore_YoutubeEmbeddedVideo? = 
      EventQuery.AsCore_YoutubeEmbeddedVideo.invoke(responseReader)
}
