/*
 * Wraps the factory of ExhibitorsListQuery.List as a function from ResponseReader, so it can serve
 * as a nested object reader; it adds no logic.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataListReader : Lambda<ExhibitorsListQuery.List>(1), Function1<ResponseReader, ExhibitorsListQuery.List> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.List {
        return ExhibitorsListQuery.List.invoke(reader)
    }
}
