package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object AsCoreConnectionUserBasicUserInfoReader : k<BasicUserInfo>(1),
    l<ResponseReader, BasicUserInfo> {
  /**
   * Builds a new BasicUserInfo fragment from the given reader on every call.
   */
  override fun invoke(reader: ResponseReader): BasicUserInfo = BasicUserInfo(reader)
}
