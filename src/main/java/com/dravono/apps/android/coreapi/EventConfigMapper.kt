/*
 * Implements Apollo's ResponseFieldMapper for EventConfig by handing the reader straight to the
 * EventConfig factory, with no extra parsing or checks.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventConfigMapper : ResponseFieldMapper<ExhibitorsListQuery.EventConfig> {
    override fun map(responseReader: ResponseReader): ExhibitorsListQuery.EventConfig {
        return ExhibitorsListQuery.EventConfig.invoke(responseReader)
    }
}
