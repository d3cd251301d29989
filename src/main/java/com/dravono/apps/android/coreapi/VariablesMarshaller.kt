package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

class VariablesMarshaller(
    private val query: GeneralInfoQuery
) : f {
    override fun marshal(writer: g) {
        // Each key must match a variable name declared in the query text.
        writer.a("upcomingLimit", query.upcomingLimit)
        writer.a("pastLimit", query.pastLimit)
        writer.a("suggestedLimit", query.suggestedLimit)
    }
}
