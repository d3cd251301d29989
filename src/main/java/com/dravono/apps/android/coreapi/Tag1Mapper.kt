package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds MyConnectionsQuery.Tag1, not Tag; keep this separate from TagMapper.
 */
class Tag1Mapper : m<Any?> {
    public override fun map(responseReader: o): Any? =
        MyConnectionsQuery.Tag1.invoke(responseReader)
}
