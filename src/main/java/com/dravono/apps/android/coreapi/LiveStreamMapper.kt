package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; how LiveStream is parsed is decided entirely by ProgramQuery.LiveStream.invoke.
 */
class LiveStreamMapper : m<ProgramQuery.LiveStream> {
  override fun map(responseReader: o): ProgramQuery.LiveStream =
      ProgramQuery.LiveStream.invoke(responseReader)
}
