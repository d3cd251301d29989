package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Identical body to NodeFragmentsEventBasicInfoReader; both return the shared EventBasicInfo
 * fragment type.
 */
internal object Node1FragmentsEventBasicInfoReader : Function1<o, EventBasicInfo> {
  override fun invoke(reader: o): EventBasicInfo = EventBasicInfo.invoke(reader)
}
