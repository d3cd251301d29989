/*
 * Singleton one-argument function producing ExhibitorQuery.Exhibitor from a ResponseReader; it
 * only forwards the reader to Exhibitor.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataExhibitorReader : Lambda<ExhibitorQuery.Exhibitor>(1), Function1<ResponseReader, ExhibitorQuery.Exhibitor> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.Exhibitor = ExhibitorQuery.Exhibitor.invoke(reader)
}
