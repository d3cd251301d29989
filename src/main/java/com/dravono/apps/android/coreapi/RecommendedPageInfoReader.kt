/*
 * Reads a ProductViewQuery.PageInfo1 from a ResponseReader by delegating to PageInfo1.invoke,
 * wrapped as a function object.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecommendedPageInfoReader : Function1<ResponseReader, ProductViewQuery.PageInfo1> {
    override fun invoke(reader: ResponseReader): ProductViewQuery.PageInfo1
        = ProductViewQuery.PageInfo1.invoke(reader)
}
