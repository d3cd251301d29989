package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

// Reads one product object from a list item.
internal object CategoryProductsReader : k<ExhibitorQuery.Product>(1), l<ResponseReader.ListItemReader, ExhibitorQuery.Product> {
    /**
     * Delegates to CategoryProductReader so list items and single products parse identically.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.Product = reader.readObject(CategoryProductReader)
}
