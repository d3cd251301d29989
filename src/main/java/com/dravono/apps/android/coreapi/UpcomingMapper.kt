package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class UpcomingMapper : m<GeneralInfoQuery.Upcoming?> {
    /**
     * The nullable result from Upcoming's own parsing is returned unchanged.
     */
    override fun map(responseReader: o): GeneralInfoQuery.Upcoming? {
        return GeneralInfoQuery.Upcoming.invoke(responseReader)
    }
}
