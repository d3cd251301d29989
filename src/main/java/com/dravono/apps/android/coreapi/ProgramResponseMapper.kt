package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds ExhibitorQuery.Program from the response reader through Program.invoke.
 */
public class ProgramResponseMapper : m<ExhibitorQuery.Program> {
  public override fun map(responseReader: o): ExhibitorQuery.Program =
          ExhibitorQuery.Program.invoke(responseReader)
}
