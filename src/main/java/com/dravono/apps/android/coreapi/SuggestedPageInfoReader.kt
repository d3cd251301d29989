/*
 * Singleton one-argument function that builds a PageInfo2 from a response reader by passing it to
 * the PageInfo2 companion invoke, holding no state.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SuggestedPageInfoReader : Lambda<GeneralInfoQuery.PageInfo2>(1), Function1<ResponseReader, GeneralInfoQuery.PageInfo2> {
    override fun invoke(reader: ResponseReader): GeneralInfoQuery.PageInfo2 {
        return GeneralInfoQuery.PageInfo2.invoke(reader)
    }
}
