/*
 * Supplies a singleton function that builds a BasicUserInfo from a ResponseReader by passing the
 * reader straight to its constructor.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object AsCoreConnectionUserBasicUserInfoReader : Lambda<BasicUserInfo>(1),
    Function1<ResponseReader, BasicUserInfo> {
  override fun invoke(reader: ResponseReader): BasicUserInfo = BasicUserInfo(reader)
}
