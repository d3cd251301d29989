/*
 * Singleton one-argument function producing ExhibitorQuery.Program from a ResponseReader; it only
 * forwards the reader to Program.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataProgramReader : Lambda<ExhibitorQuery.Program>(1), Function1<ResponseReader, ExhibitorQuery.Program> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.Program = ExhibitorQuery.Program.invoke(reader)
}
