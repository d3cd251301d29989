package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Forwards the reader to ExhibitorQuery.Exhibitor's invoke; holds no state of its own.
 */
internal object DataExhibitorReader : k<ExhibitorQuery.Exhibitor>(1), l<ResponseReader, ExhibitorQuery.Exhibitor> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.Exhibitor = ExhibitorQuery.Exhibitor.invoke(reader)
}
