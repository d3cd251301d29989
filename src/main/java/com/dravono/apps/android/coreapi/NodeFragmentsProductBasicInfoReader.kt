/*
 * Reads a ProductBasicInfo fragment by handing the reader unchanged to ProductBasicInfo.invoke,
 * which does the field parsing.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeFragmentsProductBasicInfoReader : Function1<ResponseReader, ProductBasicInfo> {
  override fun invoke(reader: ResponseReader) = ProductBasicInfo.invoke(reader)
}
