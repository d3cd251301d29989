/*
 * Reader function that yields ProgramQuery.Configuration1 by forwarding the ResponseReader to
 * Configuration1.invoke, the same call Configuration1Mapper makes.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

private object EventConfiguration : (ResponseReader) -> ProgramQuery.Configuration1 {
  override operator fun invoke(reader: ResponseReader): ProgramQuery.Configuration1 =
      com.dravono.apps.android.coreapi.ProgramQuery.Configuration1.invoke(reader)
}
