package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Singleton with no state, passing Exhibitors.invoke where a reader function is expected.
 */
internal object ListExhibitorsReader : k<ExhibitorsListQuery.Exhibitors>(1), l<ResponseReader, ExhibitorsListQuery.Exhibitors> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.Exhibitors {
        return ExhibitorsListQuery.Exhibitors.invoke(reader)
    }
}
