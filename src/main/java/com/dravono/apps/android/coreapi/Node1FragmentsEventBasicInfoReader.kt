/*
 * Builds an EventBasicInfo fragment from a ResponseReader by delegating to EventBasicInfo.invoke;
 * the object keeps no state between calls.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object Node1FragmentsEventBasicInfoReader : Function1<ResponseReader, EventBasicInfo> {
  override fun invoke(reader: ResponseReader): EventBasicInfo = EventBasicInfo.invoke(reader)
}
