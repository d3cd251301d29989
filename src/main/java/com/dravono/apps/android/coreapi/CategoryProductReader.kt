/*
 * Singleton one-argument function that builds an ExhibitorQuery.Product from a ResponseReader via
 * Product.invoke; CategoryProductsReader applies it to each list element.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object CategoryProductReader : Lambda<ExhibitorQuery.Product>(1), Function1<ResponseReader, ExhibitorQuery.Product> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.Product = ExhibitorQuery.Product.invoke(reader)
}
