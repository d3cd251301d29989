package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Same body as PageInfoFragmentsPageInfoReader, so both return the fragment PageInfo.
 */
internal object PageInfo1FragmentsPageInfoReader : Function1<o, PageInfo> {
  override fun invoke(reader: o): PageInfo = PageInfo.invoke(reader)
}
