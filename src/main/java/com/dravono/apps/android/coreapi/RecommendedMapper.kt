/*
 * Maps the ResponseReader to ProductViewQuery.Recommended through its invoke factory, exposing the
 * result only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecommendedMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any
        = ProductViewQuery.Recommended.invoke(responseReader)
}
