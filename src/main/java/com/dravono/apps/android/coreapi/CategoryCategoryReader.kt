package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless singleton that forwards the reader to ExhibitorQuery.Category1's own invoke.
 */
internal object CategoryCategoryReader : k<ExhibitorQuery.Category1>(1), l<ResponseReader, ExhibitorQuery.Category1> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.Category1 = ExhibitorQuery.Category1.invoke(reader)
}
