/*
 * Function-object form of the Exhibitors factory, taking a ResponseReader; it does the same
 * delegation as ExhibitorsMapper, but as a lambda.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ListExhibitorsReader : Lambda<ExhibitorsListQuery.Exhibitors>(1), Function1<ResponseReader, ExhibitorsListQuery.Exhibitors> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.Exhibitors {
        return ExhibitorsListQuery.Exhibitors.invoke(reader)
    }
}
