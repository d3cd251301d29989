/*
 * Supplies a singleton function that builds a BasicPersonInfo from a ResponseReader by passing the
 * reader straight to its constructor.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object AsCoreConnectionContactBasicPersonInfoReader : Lambda<BasicPersonInfo>(1),
    Function1<ResponseReader, BasicPersonInfo> {
  override fun invoke(reader: ResponseReader): BasicPersonInfo = BasicPersonInfo(reader)
}
