package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Recommended page info reads PageInfo1, unlike Products, which uses PageInfo.
 */
internal object RecommendedPageInfoReader : Function1<o, ProductViewQuery.PageInfo1> {
    override fun invoke(reader: o): ProductViewQuery.PageInfo1
        = ProductViewQuery.PageInfo1.invoke(reader)
}
