/*
 * Delegates to ProductViewQuery.PageInfo.invoke so that page info can be read from a
 * ResponseReader as a function object.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsPageInfoReader : Function1<ResponseReader, ProductViewQuery.PageInfo> {
    override fun invoke(reader: ResponseReader): ProductViewQuery.PageInfo
        = ProductViewQuery.PageInfo.invoke(reader)
}
