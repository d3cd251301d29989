/*
 * Function object of arity one that reads an EventBasicInfo fragment by passing the ResponseReader
 * unchanged to EventBasicInfo.invoke, so it can serve as a reader lambda.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import kotlin.jvm.internal.Lambda

internal object EventFragmentsEventBasicInfoReader : Lambda<EventBasicInfo>(1),
    Function1<ResponseReader, EventBasicInfo> {
  override fun invoke(reader: ResponseReader): EventBasicInfo = EventBasicInfo.invoke(reader)
}
