package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton, usable wherever an (o) -> PageInfoBis is expected.
 */
object PageInfo1BisReader : (o) -> PageInfoBis {
  override fun invoke(reader: o): PageInfoBis = PageInfoBis.invoke(reader)
}
