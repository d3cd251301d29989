package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Reads the PageInfo of Program through ExhibitorQuery.PageInfo.invoke.
 */
internal object ProgramPageInfoReader : l<ResponseReader, ExhibitorQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): ExhibitorQuery.PageInfo = ExhibitorQuery.PageInfo.invoke(reader)
}
