/*
 * Parses the RoundtableComponent fragment from a response reader by delegating to
 * RoundtableComponent.invoke, so callers can pass it wherever a reader-to-object function is
 * needed.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.RoundtableComponent
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object RoundtableComponentFromResponseReader :
    Lambda<RoundtableComponent>(1), Function1<ResponseReader, RoundtableComponent> {
    override operator fun invoke(reader: ResponseReader): RoundtableComponent =
        RoundtableComponent.invoke(reader)
}
