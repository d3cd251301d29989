/*
 * Uses the (ResponseReader) -> PageInfo form, which is the same type as Function1, and forwards
 * the reader to PageInfo.invoke by named argument.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoFragmentsPageInfoReader : (ResponseReader) -> PageInfo {
  override operator fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(
    reader = reader
  )
}
