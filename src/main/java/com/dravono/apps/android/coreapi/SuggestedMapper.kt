/*
 * Maps a response reader to GeneralInfoQuery.Suggested by passing it to the Suggested companion
 * invoke; the mapper holds no state between calls.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SuggestedMapper : ResponseFieldMapper<GeneralInfoQuery.Suggested?> {
    override fun map(responseReader: ResponseReader): GeneralInfoQuery.Suggested? {
        return GeneralInfoQuery.Suggested.invoke(responseReader)
    }
}
