package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class ProductViewQueryResponseFieldMapper : m<Any> {
    /**
     * Maps the reader to the top-level ProductViewQuery.Data.
     */
    public override fun map(responseReader: o): Any
        = ProductViewQuery.Data.invoke(responseReader)
}
