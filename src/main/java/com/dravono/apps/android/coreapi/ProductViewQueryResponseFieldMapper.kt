/*
 * Maps a response by handing the ResponseReader to ProductViewQuery.Data.invoke, returning the
 * result typed only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProductViewQueryResponseFieldMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any
        = ProductViewQuery.Data.invoke(responseReader)
}
