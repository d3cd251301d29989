package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds ProgramQuery.Program from the given reader; all field logic sits in its invoke.
 */
private object DataProgram : (o) -> ProgramQuery.Program {
  override operator fun invoke(reader: o): ProgramQuery.Program =
      ProgramQuery.Program.invoke(reader)
}
