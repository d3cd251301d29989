/*
 * Reads a ProductViewQuery.Category from a ResponseReader by delegating to Category.invoke,
 * wrapped as a function object.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubcategoriesCategoryReader : Function1<ResponseReader, ProductViewQuery.Category> {
    override fun invoke(reader: ResponseReader): ProductViewQuery.Category
        = ProductViewQuery.Category.invoke(reader)
}
