/*
 * Reads the PageInfo fragment from a ResponseReader by delegating to PageInfo.invoke, keeping no
 * state of its own.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfo1FragmentsPageInfoReader : Function1<ResponseReader, PageInfo> {
  override fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(reader)
}
