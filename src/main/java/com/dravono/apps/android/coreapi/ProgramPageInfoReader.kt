package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Reads the PageInfo of Program through ExhibitorQuery.PageInfo.invoke.
 */
internal object ProgramPageInfoReader : l<o, ExhibitorQuery.PageInfo> {
  override fun invoke(reader: o): ExhibitorQuery.PageInfo = ExhibitorQuery.PageInfo.invoke(reader)
}
