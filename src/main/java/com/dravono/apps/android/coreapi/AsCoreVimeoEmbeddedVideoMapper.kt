/*
 * Adapts Vimeo embedded-video parsing to ResponseFieldMapper, so mapper-based callers reach
 * AsCore_VimeoEmbeddedVideo.invoke without any fields being read here.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCoreVimeoEmbeddedVideoMapper : ResponseFieldMapper<EventQuery.AsCore_VimeoEmbeddedVideo?> {
  public override fun map(responseReader: ResponseReader): EventQuery.AsCore_VimeoEmbeddedVideo? = 
      EventQuery.AsCore_VimeoEmbeddedVideo.invoke(responseReader)
}
