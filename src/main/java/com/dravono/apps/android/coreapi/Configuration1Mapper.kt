package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps to Configuration1, which is a separate type from Configuration; keep them apart.
 */
class Configuration1Mapper : m<ProgramQuery.Configuration1> {
  override fun map(responseReader: o): ProgramQuery.Configuration1 =
      ProgramQuery.Configuration1.invoke(responseReader)
}
