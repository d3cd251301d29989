/*
 * Maps a response reader to GeneralInfoQuery.Upcoming by passing it to the Upcoming companion
 * invoke; the mapper holds no state between calls.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpcomingMapper : ResponseFieldMapper<GeneralInfoQuery.Upcoming?> {
    override fun map(responseReader: ResponseReader): GeneralInfoQuery.Upcoming? {
        return GeneralInfoQuery.Upcoming.invoke(responseReader)
    }
}
