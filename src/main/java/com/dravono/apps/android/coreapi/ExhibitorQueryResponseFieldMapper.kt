/*
 * Builds the query's top-level result by handing the response reader straight to the invoke
 * factory of ExhibitorQuery.Data, adding no parsing of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ExhibitorQueryResponseFieldMapper : ResponseFieldMapper<ExhibitorQuery.Data> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.Data =
          ExhibitorQuery.Data.invoke(responseReader)
}
