package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Products page info reads PageInfo, while Recommended uses PageInfo1.
 */
internal object ProductsPageInfoReader : Function1<o, ProductViewQuery.PageInfo> {
    override fun invoke(reader: o): ProductViewQuery.PageInfo
        = ProductViewQuery.PageInfo.invoke(reader)
}
