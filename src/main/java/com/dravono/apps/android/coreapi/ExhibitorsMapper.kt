/*
 * Apollo ResponseFieldMapper for the Exhibitors object, delegating the whole read to the
 * Exhibitors factory with the supplied reader.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExhibitorsMapper : ResponseFieldMapper<ExhibitorsListQuery.Exhibitors> {
    override fun map(responseReader: ResponseReader): ExhibitorsListQuery.Exhibitors {
        return ExhibitorsListQuery.Exhibitors.invoke(responseReader)
    }
}
