package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class EventConfigMapper : m<ExhibitorsListQuery.EventConfig> {
    /**
     * Delegates entirely to EventConfig.invoke; field changes belong there, not here.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.EventConfig {
        return ExhibitorsListQuery.EventConfig.invoke(responseReader)
    }
}
