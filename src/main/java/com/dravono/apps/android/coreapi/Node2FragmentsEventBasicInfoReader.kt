/*
 * Same delegation as Node1FragmentsEventBasicInfoReader: turns a ResponseReader into an
 * EventBasicInfo through EventBasicInfo.invoke and holds no state.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object Node2FragmentsEventBasicInfoReader : Function1<ResponseReader, EventBasicInfo> {
  override fun invoke(reader: ResponseReader): EventBasicInfo = EventBasicInfo.invoke(reader)
}
