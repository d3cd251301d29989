package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Reads the shared ProductBasicInfo type from the fragment package, not a type nested in the
 * query.
 */
internal object NodeFragmentsProductBasicInfoReader : l<ResponseReader, ProductBasicInfo> {
  override fun invoke(reader: ResponseReader) = ProductBasicInfo.invoke(reader)
}
