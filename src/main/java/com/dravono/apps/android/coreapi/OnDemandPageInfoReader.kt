/*
 * Stateless function object that builds a PageInfo1 by passing the whole ResponseReader to
 * PageInfo1's invoke factory.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object OnDemandPageInfoReader : (ResponseReader) -> ExhibitorQuery.PageInfo1 {
  override operator fun invoke(reader: ResponseReader): ExhibitorQuery.PageInfo1 =
      ExhibitorQuery.PageInfo1.invoke(
    reader = reader
  )
}
