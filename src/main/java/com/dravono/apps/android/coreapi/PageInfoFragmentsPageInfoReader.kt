package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * This builds the fragment PageInfo, not ExhibitorQuery.PageInfo, despite the shared name.
 */
internal object PageInfoFragmentsPageInfoReader : (o) -> PageInfo {
  override operator fun invoke(reader: o): PageInfo = PageInfo.invoke(
    reader = reader
  )
}
