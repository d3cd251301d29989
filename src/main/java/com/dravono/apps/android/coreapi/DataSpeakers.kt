/*
 * Reader function that builds ProgramQuery.Speakers by passing the ResponseReader unchanged to
 * Speakers.invoke and returning it.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

private object DataSpeakers : (ResponseReader) -> ProgramQuery.Speakers {
  override operator fun invoke(reader: ResponseReader): ProgramQuery.Speakers =
      ProgramQuery.Speakers.invoke(reader)
}
