/*
 * Wraps the invoke factory of PageInfoBis as a function object, so it can be passed wherever a
 * reader-to-PageInfoBis function is expected.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfo2FragmentsPageInfoBisReader : Function1<ResponseReader, PageInfoBis> {
  override fun invoke(reader: ResponseReader): PageInfoBis = PageInfoBis.invoke(reader)
}
