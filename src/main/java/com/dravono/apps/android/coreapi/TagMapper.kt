package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds MyConnectionsQuery.Tag, not Tag1; keep this separate from Tag1Mapper.
 */
class TagMapper : m<Any?> {
    public override fun map(responseReader: o): Any? =
        MyConnectionsQuery.Tag.invoke(responseReader)
}
