/*
 * Apollo field mapper that reads a response object through MyConnectionsQuery.Tag1.invoke and
 * returns the result typed only as Any?.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tag1Mapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): Any? =
        MyConnectionsQuery.Tag1.invoke(responseReader)
}
