package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton, usable wherever an (o) -> PageInfoBis is expected.
 */
object PageInfo1BisReader : (ResponseReader) -> PageInfoBis {
  override fun invoke(reader: ResponseReader): PageInfoBis = PageInfoBis.invoke(reader)
}
