package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps only LiveStream.Fragments; the outer stream fields are handled by LiveStreamMapper.
 */
class LiveStreamFragmentsMapper : m<ProgramQuery.LiveStream.Fragments> {
  override fun map(responseReader: o): ProgramQuery.LiveStream.Fragments =
      ProgramQuery.LiveStream.Fragments.invoke(responseReader)
}
