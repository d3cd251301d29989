/*
 * Function object that maps a response reader to a PreRecorded by forwarding it to
 * ProgramQuery.PreRecorded.invoke, adding no logic of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PreRecordedFromResponseReader : Lambda<ProgramQuery.PreRecorded>(1), Function1<ResponseReader, ProgramQuery.PreRecorded> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.PreRecorded =
        ProgramQuery.PreRecorded.invoke(reader)
}
