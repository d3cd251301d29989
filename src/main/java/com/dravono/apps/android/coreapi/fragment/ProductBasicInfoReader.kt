/*
 * Stateless function object that reads a ProductBasicInfo by delegating to
 * ProductBasicInfo.invoke.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductBasicInfoReader : (ResponseReader) -> ProductBasicInfo {
  override fun invoke(reader: ResponseReader): ProductBasicInfo = ProductBasicInfo.invoke(reader)
}
