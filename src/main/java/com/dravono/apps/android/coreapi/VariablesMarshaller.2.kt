package com.dravono.apps.android.coreapi

import java.io.IOException
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

class VariablesMarshaller(
    private val query: MyConnectionsQuery
) : f {
    @Throws(IOException::class)
    public override fun marshal(writer: g) {
        // "after" is only written when the optional input was set
        if (query.after.b) {
            writer.g("after", query.after.a)
        }

        // Unlike after, count is written on every call with no presence check.
        writer.a("count", query.count)
    }
}
