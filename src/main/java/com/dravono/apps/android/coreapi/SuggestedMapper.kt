package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class SuggestedMapper : m<GeneralInfoQuery.Suggested?> {
    override fun map(responseReader: o): GeneralInfoQuery.Suggested? {
        // The nullable result from Suggested's own parsing is returned unchanged.
        return GeneralInfoQuery.Suggested.invoke(responseReader)
    }
}
