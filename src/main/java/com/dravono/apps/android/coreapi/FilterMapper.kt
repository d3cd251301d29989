/*
 * ResponseFieldMapper for a single Filter object; map simply forwards the reader to the Filter
 * factory and returns what it builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterMapper : ResponseFieldMapper<ExhibitorsListQuery.Filter> {
    override fun map(responseReader: ResponseReader): ExhibitorsListQuery.Filter {
        return ExhibitorsListQuery.Filter.invoke(responseReader)
    }
}
