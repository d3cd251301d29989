/*
 * Gives Apollo a stateless ResponseFieldMapper for the whole ProgramQuery response by handing the
 * reader straight to the companion invoke of ProgramQuery.Data.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProgramQueryResponseFieldMapper : ResponseFieldMapper<ProgramQuery.Data> {
    override fun map(responseReader: ResponseReader): ProgramQuery.Data {
        return ProgramQuery.Data.invoke(responseReader)
    }

}
