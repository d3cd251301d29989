package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Singleton with no state, wrapping List.invoke so it can be passed as a reader function.
 */
internal object DataListReader : k<ExhibitorsListQuery.List>(1), l<ResponseReader, ExhibitorsListQuery.List> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.List {
        return ExhibitorsListQuery.List.invoke(reader)
    }
}
