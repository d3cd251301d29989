/*
 * Wraps the invoke factory of PageInfo as a function object, so it can be passed wherever a
 * reader-to-PageInfo function is expected.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfo1PageInfoReader : Function1<ResponseReader, PageInfo> {
  override fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(reader)
}
