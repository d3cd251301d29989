package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

class VariablesMarshaller(private val query: ProductViewQuery) : f {
    override fun marshal(writer: g) {
        // viewId is written unconditionally, typed as CustomType.ID.
        writer.f("viewId", CustomType.ID, query.viewId)
        // Optional inputs are written only when they were defined.
        if (query.search.b) {
            writer.g("search", query.search.a)
        }
        if (query.cursor.b) {
            // A defined cursor holding null still passes null through to the writer.
            writer.e("cursor", query.cursor.a?.marshaller())
        }
        if (query.filter.b) {
            writer.e("filter", query.filter.a?.marshaller())
        }
    }
}
