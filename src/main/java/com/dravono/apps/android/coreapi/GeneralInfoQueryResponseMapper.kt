package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class GeneralInfoQueryResponseMapper : m<GeneralInfoQuery.Data?> {
    /**
     * Reads the whole response; all parsing is delegated to Data.
     */
    override fun map(responseReader: o): GeneralInfoQuery.Data? {
        return GeneralInfoQuery.Data.invoke(responseReader)
    }
}
