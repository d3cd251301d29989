/*
 * Reads a PageInfoBis fragment by handing the reader unchanged to PageInfoBis.invoke, which does
 * the field parsing.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoFragmentsPageInfoBisReader : Function1<ResponseReader, PageInfoBis> {
  override fun invoke(reader: ResponseReader) = PageInfoBis.invoke(reader)
}
