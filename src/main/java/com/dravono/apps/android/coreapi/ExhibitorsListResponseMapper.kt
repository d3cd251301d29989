/*
 * Root mapper for the exhibitors list response: Apollo calls map with the top-level reader, and
 * the Data factory builds the result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExhibitorsListResponseMapper : ResponseFieldMapper<ExhibitorsListQuery.Data> {
    override fun map(responseReader: ResponseReader): ExhibitorsListQuery.Data {
        return ExhibitorsListQuery.Data.invoke(responseReader)
    }
}
