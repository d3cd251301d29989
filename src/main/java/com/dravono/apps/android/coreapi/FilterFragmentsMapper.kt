/*
 * Maps a Filter's fragments through Apollo's ResponseFieldMapper, passing the reader unchanged to
 * the Filter.Fragments factory and returning its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterFragmentsMapper : ResponseFieldMapper<ExhibitorsListQuery.Filter.Fragments> {
    override fun map(responseReader: ResponseReader): ExhibitorsListQuery.Filter.Fragments {
        return ExhibitorsListQuery.Filter.Fragments.invoke(responseReader)
    }
}
