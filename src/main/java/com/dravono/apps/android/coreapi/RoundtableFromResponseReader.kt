/*
 * Function object that parses a Roundtable from a response reader by passing it to
 * ProgramQuery.Roundtable.invoke, the same call RoundtableResponseMapper makes.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object RoundtableFromResponseReader : Lambda<ProgramQuery.Roundtable>(1), Function1<ResponseReader, ProgramQuery.Roundtable> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.Roundtable =
        ProgramQuery.Roundtable.invoke(reader)
}
