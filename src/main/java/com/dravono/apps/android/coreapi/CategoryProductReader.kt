package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Single-object reader; CategoryProductsReader reuses it for every list item.
 */
internal object CategoryProductReader : k<ExhibitorQuery.Product>(1), l<ResponseReader, ExhibitorQuery.Product> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.Product = ExhibitorQuery.Product.invoke(reader)
}
