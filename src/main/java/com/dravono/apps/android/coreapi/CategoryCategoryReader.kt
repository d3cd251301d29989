/*
 * Singleton one-argument function turning a ResponseReader into an ExhibitorQuery.Category1 by
 * forwarding it to Category1.invoke, which Category1Mapper also calls.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object CategoryCategoryReader : Lambda<ExhibitorQuery.Category1>(1), Function1<ResponseReader, ExhibitorQuery.Category1> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.Category1 = ExhibitorQuery.Category1.invoke(reader)
}
