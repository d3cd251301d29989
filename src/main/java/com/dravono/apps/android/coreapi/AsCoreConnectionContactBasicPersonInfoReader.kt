package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object AsCoreConnectionContactBasicPersonInfoReader : k<BasicPersonInfo>(1),
    l<ResponseReader, BasicPersonInfo> {
  /**
   * Builds a new BasicPersonInfo fragment from the given reader on every call.
   */
  override fun invoke(reader: ResponseReader): BasicPersonInfo = BasicPersonInfo(reader)
}
