package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorData
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Builds the ExhibitorData fragment through ExhibitorData's own invoke, outside ExhibitorQuery.
 */
internal object ExhibitorFragmentsExhibitorDataReader : k<ExhibitorData>(1), l<ResponseReader, ExhibitorData> {
    override fun invoke(reader: ResponseReader): ExhibitorData = ExhibitorData.invoke(reader)
}
