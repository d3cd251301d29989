/*
 * Reader function that builds ProgramQuery.Program by passing the ResponseReader unchanged to
 * Program.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

private object DataProgram : (ResponseReader) -> ProgramQuery.Program {
  override operator fun invoke(reader: ResponseReader): ProgramQuery.Program =
      ProgramQuery.Program.invoke(reader)
}
