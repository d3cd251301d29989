package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.RoundtableComponent
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated to RoundtableComponent's own invoke.
 */
internal object RoundtableComponentFromResponseReader :
    k<RoundtableComponent>(1), l<ResponseReader, RoundtableComponent> {
    override operator fun invoke(reader: ResponseReader): RoundtableComponent =
        RoundtableComponent.invoke(reader)
}
