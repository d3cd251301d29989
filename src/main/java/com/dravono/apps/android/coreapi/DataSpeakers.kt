package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds ProgramQuery.Speakers from the given reader; all field logic sits in its invoke.
 */
private object DataSpeakers : (o) -> ProgramQuery.Speakers {
  override operator fun invoke(reader: o): ProgramQuery.Speakers =
      ProgramQuery.Speakers.invoke(reader)
}
