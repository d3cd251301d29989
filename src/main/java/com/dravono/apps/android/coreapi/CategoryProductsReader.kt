/*
 * Reads a product list element in two steps: readObject on the list item supplies a ResponseReader
 * for that object, and CategoryProductReader turns it into a Product.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads one product object from a list item.
internal object CategoryProductsReader : Lambda<ExhibitorQuery.Product>(1), Function1<ResponseReader.ListItemReader, ExhibitorQuery.Product> {
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.Product = reader.readObject(CategoryProductReader)
}
