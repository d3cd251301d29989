/*
 * Turns the factory of the BasicExhibitorInfo fragment into a function over ResponseReader, so the
 * fragment can be read through a reader callback.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NodeBasicExhibitorInfoReader : Lambda<BasicExhibitorInfo>(1), Function1<ResponseReader, BasicExhibitorInfo> {
    override fun invoke(reader: ResponseReader): BasicExhibitorInfo {
        return BasicExhibitorInfo.invoke(reader)
    }
}
