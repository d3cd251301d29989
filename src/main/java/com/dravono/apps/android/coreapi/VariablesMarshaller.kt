/*
 * Writes the variables of a MyConnectionsQuery into an input field writer, reading both values
 * from the query on each marshal call.
 */
package com.dravono.apps.android.coreapi

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
    private val query: MyConnectionsQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    public override fun marshal(writer: InputFieldWriter) {
        // "after" is only written when the optional input was set
        if (query.after.defined) {
            writer.writeString("after", query.after.value)
        }

        // Written on every call, so an undefined after still yields count on its own.
        writer.writeInt("count", query.count)
    }
}
