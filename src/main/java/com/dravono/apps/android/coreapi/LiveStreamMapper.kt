/*
 * ResponseFieldMapper producing ProgramQuery.LiveStream; map passes the ResponseReader unchanged
 * to LiveStream.invoke and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveStreamMapper : ResponseFieldMapper<ProgramQuery.LiveStream> {
  override fun map(responseReader: ResponseReader): ProgramQuery.LiveStream =
      ProgramQuery.LiveStream.invoke(responseReader)
}
