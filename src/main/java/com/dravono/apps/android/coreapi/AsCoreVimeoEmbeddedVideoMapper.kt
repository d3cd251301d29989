package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Delegates entirely to AsCore_VimeoEmbeddedVideo.invoke; add no parsing logic here.
 */
class AsCoreVimeoEmbeddedVideoMapper : m<EventQuery.AsCore_VimeoEmbeddedVideo?> {
  public override fun map(responseReader: o): EventQuery.AsCore_VimeoEmbeddedVideo? = 
      EventQuery.AsCore_VimeoEmbeddedVideo.invoke(responseReader)
}
