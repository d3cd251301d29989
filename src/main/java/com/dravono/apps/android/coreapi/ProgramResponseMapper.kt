/*
 * Maps a response reader to ExhibitorQuery.Program by delegating to its invoke factory; all field
 * reading happens in that factory, not here.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProgramResponseMapper : ResponseFieldMapper<ExhibitorQuery.Program> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.Program =
          ExhibitorQuery.Program.invoke(responseReader)
}
