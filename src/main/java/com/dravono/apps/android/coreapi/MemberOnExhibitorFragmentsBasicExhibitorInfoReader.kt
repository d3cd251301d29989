/*
 * Function object of arity one that reads a BasicExhibitorInfo fragment by passing the
 * ResponseReader unchanged to BasicExhibitorInfo.invoke, so it can serve as a reader lambda.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import kotlin.jvm.internal.Lambda

internal object MemberOnExhibitorFragmentsBasicExhibitorInfoReader : Lambda<BasicExhibitorInfo>(1),
    Function1<ResponseReader, BasicExhibitorInfo> {
  override fun invoke(reader: ResponseReader): BasicExhibitorInfo = BasicExhibitorInfo.invoke(reader)
}
