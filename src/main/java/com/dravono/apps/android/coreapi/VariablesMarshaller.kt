package com.dravono.apps.android.coreapi

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f
import com.apollographql.apollo.api.internal.InputFieldWriter as g

class VariablesMarshaller(
    private val query: MyConnectionsQuery
) : f {
    @Throws(IOException::class)
    public override fun marshal(writer: g) {
        // "after" is only written when the optional input was set
        if (query.after.defined) {
            writer.writeString("after", query.after.value)
        }

        // Unlike after, count is written on every call with no presence check.
        writer.writeInt("count", query.count)
    }
}
