package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

class ProgramQueryVariablesMarshaller(private val query: ProgramQuery) : f {
    override fun marshal(writer: g) {
        // Sends only programId, tagged as CustomType.ID rather than a plain string.
        writer.f("programId", CustomType.ID, query.programId)
    }
}
