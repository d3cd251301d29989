package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Hands the whole reader to PageInfo2.invoke; nothing is read here beforehand.
 */
internal object ExhibitorMembersPageInfoReader : (o) -> ExhibitorQuery.PageInfo2 {
  override operator fun invoke(reader: o): ExhibitorQuery.PageInfo2 =
      ExhibitorQuery.PageInfo2.invoke(
    reader = reader
  )
}
