/*
 * Wraps the invoke factory of ProductBasicInfo as a function object, so it can be passed wherever
 * a reader-to-ProductBasicInfo function is expected.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentsProductBasicInfoReader :
    Function1<ResponseReader, ProductBasicInfo> {
  override fun invoke(reader: ResponseReader): ProductBasicInfo = ProductBasicInfo.invoke(reader)
}
