package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton, usable wherever a (ResponseReader) -> PageInfoBis is expected.
 */
object PageInfo2BisReader : (ResponseReader) -> PageInfoBis {
  override fun invoke(reader: ResponseReader): PageInfoBis = PageInfoBis.invoke(reader)
}
