/*
 * Stateless function object that builds a PageInfo2 by handing the whole ResponseReader to
 * PageInfo2's invoke factory.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExhibitorMembersPageInfoReader : (ResponseReader) -> ExhibitorQuery.PageInfo2 {
  override operator fun invoke(reader: ResponseReader): ExhibitorQuery.PageInfo2 =
      ExhibitorQuery.PageInfo2.invoke(
    reader = reader
  )
}
