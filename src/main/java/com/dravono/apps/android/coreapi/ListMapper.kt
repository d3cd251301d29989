/*
 * ResponseFieldMapper for the List type that passes the reader directly to the List factory and
 * returns the built value.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ListMapper : ResponseFieldMapper<ExhibitorsListQuery.List> {
    override fun map(responseReader: ResponseReader): ExhibitorsListQuery.List {
        return ExhibitorsListQuery.List.invoke(responseReader)
    }
}
