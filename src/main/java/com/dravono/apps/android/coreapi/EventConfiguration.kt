package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * An event's configuration is read as Configuration1, not Configuration; the two types differ.
 */
private object EventConfiguration : (o) -> ProgramQuery.Configuration1 {
  override operator fun invoke(reader: o): ProgramQuery.Configuration1 =
      com.dravono.apps.android.coreapi.ProgramQuery.Configuration1.invoke(reader)
}
