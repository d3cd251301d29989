/*
 * Builds a LiveStream from a response reader by delegating to ProgramQuery.LiveStream.invoke, so
 * it can be passed as a reader-to-object function value.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object LiveStreamFromResponseReader :
    Lambda<ProgramQuery.LiveStream>(1), Function1<ResponseReader, ProgramQuery.LiveStream> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.LiveStream =
        ProgramQuery.LiveStream.invoke(reader)
}
