/*
 * Singleton one-argument function that builds a PageInfo from a response reader by passing it to
 * the PageInfo companion invoke, holding no state.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object UpcomingPageInfoReader : Lambda<GeneralInfoQuery.PageInfo>(1), Function1<ResponseReader, GeneralInfoQuery.PageInfo> {
    override fun invoke(reader: ResponseReader): GeneralInfoQuery.PageInfo {
        return GeneralInfoQuery.PageInfo.invoke(reader)
    }
}
