package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless; all Program parsing happens inside ExhibitorQuery.Program's invoke.
 */
internal object DataProgramReader : k<ExhibitorQuery.Program>(1), l<ResponseReader, ExhibitorQuery.Program> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.Program = ExhibitorQuery.Program.invoke(reader)
}
