package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Root mapper: the whole ExhibitorQuery.Data response is parsed by Data.invoke.
 */
public class ExhibitorQueryResponseFieldMapper : m<ExhibitorQuery.Data> {
  public override fun map(responseReader: o): ExhibitorQuery.Data =
          ExhibitorQuery.Data.invoke(responseReader)
}
