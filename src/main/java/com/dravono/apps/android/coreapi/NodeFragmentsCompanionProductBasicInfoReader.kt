/*
 * Singleton reader function that reads a ProductBasicInfo fragment for Node by delegating the
 * ResponseReader to ProductBasicInfo.invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

object NodeFragmentsCompanionProductBasicInfoReader : (ResponseReader) -> ProductBasicInfo {
  override fun invoke(reader: ResponseReader): ProductBasicInfo = ProductBasicInfo.invoke(reader)
}
