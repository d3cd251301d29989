/*
 * Turns a response reader into GeneralInfoQuery.Data by passing it unchanged to the Data companion
 * invoke, with no logic of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GeneralInfoQueryResponseMapper : ResponseFieldMapper<GeneralInfoQuery.Data?> {
    override fun map(responseReader: ResponseReader): GeneralInfoQuery.Data? {
        return GeneralInfoQuery.Data.invoke(responseReader)
    }
}
