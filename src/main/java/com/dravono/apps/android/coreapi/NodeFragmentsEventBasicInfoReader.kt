/*
 * Like the Node1 and Node2 variants, a stateless function value that passes the reader to
 * EventBasicInfo.invoke and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeFragmentsEventBasicInfoReader : Function1<ResponseReader, EventBasicInfo> {
  override fun invoke(reader: ResponseReader): EventBasicInfo = EventBasicInfo.invoke(reader)
}
