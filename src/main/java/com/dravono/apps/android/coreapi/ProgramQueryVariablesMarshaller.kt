/*
 * Serializes the request variables of the ProgramQuery it holds, and programId is the only
 * variable it writes.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProgramQueryVariablesMarshaller(private val query: ProgramQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The value is written as the custom ID scalar, so the adapter set up for CustomType.ID
        // decides its wire form.
        writer.writeCustom("programId", CustomType.ID, query.programId)
    }
}
