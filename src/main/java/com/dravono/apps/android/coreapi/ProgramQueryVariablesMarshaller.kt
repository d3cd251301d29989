package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f
import com.apollographql.apollo.api.internal.InputFieldWriter as g

class ProgramQueryVariablesMarshaller(private val query: ProgramQuery) : f {
    override fun marshal(writer: g) {
        // Sends only programId, tagged as CustomType.ID rather than a plain string.
        writer.writeCustom("programId", CustomType.ID, query.programId)
    }
}
